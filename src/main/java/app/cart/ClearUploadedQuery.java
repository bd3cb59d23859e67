package app.cart;

public final class ClearUploadedQuery extends j1.y_2 {
   public ClearUploadedQuery(j1.u_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      // Resets every uploaded flag. With no draftID filter, draft rows are reset too.
      return "update CartProductImage set isUploaded = 0 where isUploaded = 1";
   }
}
