package app.cart;

public final class DeleteByCartIdQuery extends j1.y_2 {
   public DeleteByCartIdQuery(j1.u_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      // Removes every image with the bound cartID. No match removes nothing.
      return "delete from CartProductImage where cartID == ?";
   }
}
