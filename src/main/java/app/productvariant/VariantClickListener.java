/*
 * Handles a tap on one of three variant tiles. Each array holds pairs of a container view and its
 * child view, one pair per tile, at matching positions across the four arrays. A click first
 * resets every tile to its default look. It then highlights the tapped tile, stores its position
 * in the activity, loads that variant's image and refreshes two labels through the activity.
 */
package app.productvariant;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.db.Product;
import com.tormevan.instabook.model.db.ProductVariant;
import com.tormevan.instabook.ui.productvariant.ProductVariantActivity;

import app.binding.ActivityProductVariantBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;

public final class VariantClickListener implements View.OnClickListener{
  /**
   * Pairs of tile container and tick image; the container is the clicked view, so its position
   * here picks the matching pair in all four arrays.
   */
  public final  Pair[] smallViews;
  public  final Pair[] variantViews;
  public final  Pair[] sizeViews;
  public final  Pair[] priceViews;
  public final  Drawable selectedBackground;
  public final  ProductVariantActivity activity;
  public  final Drawable defaultBackground;
  public  final Drawable tickBackground;
  /**
   * Colour restored to every label before the tapped tile's labels are set to white.
   */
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
  public VariantClickListener(Pair[] smallViews, Pair[] variantViews,
                              Pair[] sizeViews, Pair[] priceViews,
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
    // Stays -1 when the clicked view is not a small-view container, and the array reads below then
    // go out of bounds, so the listener must be attached only to those containers.
    int selectedIndex = -1;

    // Each loop reads indices 0 to 2, so every array must hold at least three pairs, with the same
    // index meaning the same tile.
    for (int i = 0; i < 3; i++) {
      ConstraintLayout smallView = (ConstraintLayout) smallViews[i].getFirst();
      ImageView smallImageView = (ImageView) smallViews[i].getSecond();
      smallView.setBackground(defaultBackground);
      smallImageView.setImageDrawable(null);
      smallImageView.setBackground(tickBackground);
    }

    for (int i = 0; i < 3; i++) {
      ConstraintLayout variantView = (ConstraintLayout) variantViews[i].getFirst();
      TextView variantTextView = (TextView) variantViews[i].getSecond();
      variantTextView.setTextColor(defaultTextColor);
    }

    for (int i = 0; i < 3; i++) {
      ConstraintLayout sizeView = (ConstraintLayout) sizeViews[i].getFirst();
      TextView sizeTextView = (TextView) sizeViews[i].getSecond();
      sizeTextView.setTextColor(defaultTextColor);
    }

    for (int i = 0; i < 3; i++) {
      ConstraintLayout priceView = (ConstraintLayout) priceViews[i].getFirst();
      TextView priceTextView = (TextView) priceViews[i].getSecond();
      priceTextView.setTextColor(defaultTextColor);
    }

    // Set after the reset loop, so the clicked container keeps the selected background while the
    // other two revert.
    it.setBackground(selectedBackground);

    for (int index = 0; index < 3; index++) {
      if (Intrinsics.areEqual(smallViews[index].getFirst(), it)) {
        selectedIndex = index;
        break;
      }
    }
    // Stored on the activity before highlightVariant reads it below.
    activity.selectedIndex = selectedIndex;

    int smallViewIndex = -1;
    for (int i = 0; i < 3; i++) {
      if (Intrinsics.areEqual(smallViews[i].getFirst(), it)) {
        smallViewIndex = i;
        break;
      }
    }
    // The tapped tile's tick image, whose drawable the reset loop cleared; it gets the white tick
    // once the labels are coloured.
    ImageView selectedTickImageView = (ImageView) smallViews[smallViewIndex].getSecond();


    int variantViewIndex = -1;
    for (int i = 0; i < 3; i++) {
      if (Intrinsics.areEqual(smallViews[i].getFirst(), it)) {
        variantViewIndex = i;
        break;
      }
    }
    ((TextView) variantViews[variantViewIndex].getSecond()).setTextColor(Color.WHITE);


    int sizeViewIndex = -1;
    for (int i = 0; i < 3; i++) {
      if (Intrinsics.areEqual(smallViews[i].getFirst(), it)) {
        sizeViewIndex = i;
        break;
      }
    }
    ((TextView) sizeViews[sizeViewIndex].getSecond()).setTextColor(Color.WHITE);

    int priceViewIndex = -1;
    for (int i = 0; i < 3; i++) {
      if (Intrinsics.areEqual(smallViews[i].getFirst(), it)) {
        priceViewIndex = i;
        break;
      }
    }
    ((TextView) priceViews[priceViewIndex].getSecond()).setTextColor(Color.WHITE);

    selectedTickImageView.setImageResource(R.drawable.ic_tick_white);

    // The variant list is indexed by tile position, so it needs more entries than the tapped
    // index; for example, tapping the third tile reads variants.get(2).
    Product product = ((ProductVariantViewModel) activity.viewModel.getValue()).product;
    int smallIndex = -1;

    ProductVariant productVariant = null;
    List<ProductVariant> variants;

    if (product != null && (variants = product.getVariantListJson()) != null) {
        for (int i = 0; i < 3; i++) {
            if (Intrinsics.areEqual(smallViews[i].getFirst(), it)) {
                smallIndex = i;
                break;
            }
        }
        productVariant = variants.get(smallIndex);
    }


    // With no product or variant list the URL is null; because the placeholder and error drawables
    // are the same, the product image shows that drawable then, and also when loading fails.
    RequestBuilder build = (RequestBuilder) ((RequestBuilder) Glide
     .with(activity)
      .load(productVariant == null ? null : productVariant.getImageUrl())
      .placeholder(R.drawable.ic_placeholder_product))
      .error(R.drawable.ic_placeholder_product);
    ActivityProductVariantBinding rBinding = activity.binding;
    // Reading binding before it is set throws UninitializedPropertyAccessException rather than a
    // NullPointerException.
    if (rBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    final ImageView imageViewProduct = rBinding.ivProduct;
    build.into(imageViewProduct);

    ActivityProductVariantBinding rBinding2 = activity.binding;
    if (rBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    TextView tvBigger = rBinding2.tvBigger;
    Intrinsics.checkNotNullExpressionValue(tvBigger, "binding.tvBigger");
    // Both labels are refreshed from activity.selectedIndex and differ only in the last argument,
    // 1 here and 2 below.
    activity.highlightVariant(tvBigger, activity.selectedIndex, 1);

    ActivityProductVariantBinding rBinding3 = activity.binding;
    if (rBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    final TextView tvOriginal = rBinding3.tvOriginal;
    Intrinsics.checkNotNullExpressionValue(tvOriginal, "binding.tvOriginal");
    activity.highlightVariant(tvOriginal, activity.selectedIndex, 2);
  }
}
