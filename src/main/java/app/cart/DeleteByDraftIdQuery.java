package app.cart;

public final class DeleteByDraftIdQuery extends j1.y_2 {
   public DeleteByDraftIdQuery(j1.u_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      // Binding 0 removes every row with draftID 0, which the cart queries read.
      return "delete from CartProductImage where draftID == ?";
   }
}
