package app.cart;

public final class DeleteNotInCartQuery extends j1.y_2 {
   public DeleteNotInCartQuery(j1.u_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      // Removes every row with a nonzero cartID. Rows with cartID 0 or NULL remain.
      return "delete from CartProductImage where cartID != 0";
   }
}
