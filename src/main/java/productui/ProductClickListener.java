/*
 * Handles a click on the product detail screen by the action code given at construction: 0 goes
 * back, and any other value opens ProductVariantActivity for the product and category ids and
 * awaits its result under request code 1003.
 */
package productui;

import android.content.Intent;
import android.view.View;

import com.tormevan.instabook.ui.productdetail.ProductDetailActivity;
import com.tormevan.instabook.ui.productvariant.ProductVariantActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductClickListener implements View.OnClickListener {
   public final int action;
   public final ProductDetailActivity activity;

   @Override
   public final void onClick(View v) {
      ProductDetailActivity target = this.activity;
      switch (this.action) {
         case 0:
            // Both branches first reject a null activity.
            Intrinsics.checkNotNullParameter(target, "this$0");
            target.onBackPressed();
            break;
         default:
            Intrinsics.checkNotNullParameter(target, "this$0");
            // The extras carry the detail activity's productId and categoryId as they are at click
            // time.
            Intent intent = new Intent(target, ProductVariantActivity.class);
            intent.putExtra("product_id", target.productId);
            intent.putExtra("category_id", target.categoryId);
            target.startActivityForResult(intent, 1003);
      }

   }

   public ProductClickListener(ProductDetailActivity detailActivity, int clickAction) {
      this.action = clickAction;
      this.activity = detailActivity;
   }
}
