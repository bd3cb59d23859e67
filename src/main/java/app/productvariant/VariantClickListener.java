package app.productvariant;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.m_2;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.db.Product;
import com.tormevan.instabook.model.db.ProductVariant;
import com.tormevan.instabook.ui.productvariant.ProductVariantActivity;

import app.binding.ProductVariantBinding;

import ic.j_2;

import java.util.List;

import yb.g_2;

/**
 * Resets all three variant tiles, then highlights the clicked one. Every view array must hold at
 * least three entries because the loops index 0 to 2.
 */
public final class VariantClickListener implements View.OnClickListener{
  public final  g_2[] smallViews;
  public  final g_2[] variantViews;
  public final  g_2[] sizeViews;
  public final  g_2[] priceViews;
  public final  Drawable selectedBackground;
  public final  ProductVariantActivity activity;
  public  final Drawable defaultBackground;
  public  final Drawable tickBackground;
  public  final int defaultTextColor;

  /**
   * Constructs a new VariantClickListener with the specified parameters.
   * @param smallViews The array of small views
   * @param variantViews The array of variant views
   * @param sizeViews The array of size views
   * @param priceViews The array of price views
   * @param selectedBackground The background drawable for selected variant views
   * @param activity The ProductVariantActivity instance
   * @param defaultBackground The default background drawable
   * @param tickBackground The background drawable for tick marks
   * @param defaultTextColor The default text color
   */
  public VariantClickListener(g_2[] smallViews, g_2[] variantViews,
                              g_2[] sizeViews, g_2[] priceViews,
                              Drawable selectedBackground, ProductVariantActivity activity,
                              Drawable defaultBackground, Drawable tickBackground,
                              int defaultTextColor) {
    this.smallViews = smallViews;
    this.variantViews = variantViews;
    this.sizeViews = sizeViews;
    this.priceViews = priceViews;
    this.selectedBackground = selectedBackground;
    this.activity = activity;
    this.defaultBackground = defaultBackground;
    this.tickBackground = tickBackground;
    this.defaultTextColor = defaultTextColor;
  }

  /**
   * Handles the click event on a variant view.
   * @param it The View instance that was clicked
   */
  @Override
  public void onClick(View it) {
    int selectedIndex = -1;

    // Clear every tile first: default background and the tick background with no image. The
    // selection below then starts from a uniform state.
    for (int i = 0; i < 3; i++) {
      ConstraintLayout smallView = (ConstraintLayout) smallViews[i].q;
      ImageView smallImageView = (ImageView) smallViews[i].r;
      smallView.setBackground(defaultBackground);
      smallImageView.setImageDrawable(null);
      smallImageView.setBackground(tickBackground);
    }

    for (int i = 0; i < 3; i++) {
      ConstraintLayout variantView = (ConstraintLayout) variantViews[i].q;
      TextView variantTextView = (TextView) variantViews[i].r;
      variantTextView.setTextColor(defaultTextColor);
    }

    for (int i = 0; i < 3; i++) {
      ConstraintLayout sizeView = (ConstraintLayout) sizeViews[i].q;
      TextView sizeTextView = (TextView) sizeViews[i].r;
      sizeTextView.setTextColor(defaultTextColor);
    }

    for (int i = 0; i < 3; i++) {
      ConstraintLayout priceView = (ConstraintLayout) priceViews[i].q;
      TextView priceTextView = (TextView) priceViews[i].r;
      priceTextView.setTextColor(defaultTextColor);
    }

    // Set after the reset loops so the clicked view's selected background is not overwritten.
    it.setBackground(selectedBackground);

    // Each search compares the clicked view with smallViews only. The found index is then reused
    // for the variant, size and price rows, so all four arrays must be in the same order.
    for (int index = 0; index < 3; index++) {
      if (j_2.a(smallViews[index].q, it)) {
        selectedIndex = index;
        break;
      }
    }
    // Stored before highlightVariant runs below, which is given this same field.
    activity.selectedIndex = selectedIndex;

    int smallViewIndex = -1;
    for (int i = 0; i < 3; i++) {
      if (j_2.a(smallViews[i].q, it)) {
        smallViewIndex = i;
        break;
      }
    }
    ImageView selectedTickImageView = (ImageView) smallViews[smallViewIndex].r;


    int variantViewIndex = -1;
    for (int i = 0; i < 3; i++) {
      if (j_2.a(smallViews[i].q, it)) {
        variantViewIndex = i;
        break;
      }
    }
    ((TextView) variantViews[variantViewIndex].r).setTextColor(Color.WHITE);


    int sizeViewIndex = -1;
    for (int i = 0; i < 3; i++) {
      if (j_2.a(smallViews[i].q, it)) {
        sizeViewIndex = i;
        break;
      }
    }
    ((TextView) sizeViews[sizeViewIndex].r).setTextColor(Color.WHITE);

    int priceViewIndex = -1;
    for (int i = 0; i < 3; i++) {
      if (j_2.a(smallViews[i].q, it)) {
        priceViewIndex = i;
        break;
      }
    }
    ((TextView) priceViews[priceViewIndex].r).setTextColor(Color.WHITE);

    // The tick image is set only on the selected tile; the others had their image cleared above.
    selectedTickImageView.setImageResource(R.drawable.ic_tick_white);

    Product product = ((ProductVariantViewModel) activity.viewModel.getValue()).product;
    int smallIndex = -1;

    ProductVariant productVariant = null;
    List<ProductVariant> variants;

    // If there is no product or no variant list, productVariant stays null and a null image URL is
    // passed to the loader.
    if (product != null && (variants = product.getVariantListJson()) != null) {
        for (int i = 0; i < 3; i++) {
            if (j_2.a(smallViews[i].q, it)) {
                smallIndex = i;
                break;
            }
        }
        // The variant list is indexed by tile position, so the list order must match the tile
        // order.
        productVariant = variants.get(smallIndex);
    }


    m_2 build = (m_2) ((m_2) com.bumptech.glide.c_2
     .c(activity)
      .c(activity)
      .q(productVariant == null ? null : productVariant.getImageUrl())
      .w(R.drawable.ic_placeholder_product))
      .k(R.drawable.ic_placeholder_product);
    ProductVariantBinding rBinding = activity.binding;
    if (rBinding == null) {
      j_2.l("binding");
    }
    final ImageView imageViewProduct = rBinding.ivProduct;
    build.N(imageViewProduct);

    ProductVariantBinding rBinding2 = activity.binding;
    if (rBinding2 == null) {
      j_2.l("binding");
    }
    TextView tvBigger = rBinding2.tvBigger;
    j_2.e(tvBigger, "binding.tvBigger");
    // The numbers 1 and 2 distinguish the two text views; both calls use the index just stored on
    // the activity.
    activity.highlightVariant(tvBigger, activity.selectedIndex, 1);

    ProductVariantBinding rBinding3 = activity.binding;
    if (rBinding3 == null) {
      j_2.l("binding");
    }
    final TextView tvOriginal = rBinding3.tvOriginal;
    j_2.e(tvOriginal, "binding.tvOriginal");
    activity.highlightVariant(tvOriginal, activity.selectedIndex, 2);
  }
}
