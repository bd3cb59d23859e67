package app.cart;

public final class MarkUploadedQuery extends j1.y_2 {
   public MarkUploadedQuery(j1.u_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      // Flags one row by id. An unknown id changes nothing.
      return "update CartProductImage set isUploaded = 1 where id == ?";
   }
}
