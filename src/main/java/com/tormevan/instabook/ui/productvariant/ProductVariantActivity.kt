/*
 * Shows the size variants of one product and passes a successful result from a screen started with
 * request 1004 back to its own caller. onCreate inflates the layout and reads the product and
 * category ids, from the launching Intent on a fresh start or from the bundle written by
 * onSaveInstanceState after recreation. It then wires the three size cards to one shared
 * VariantClickListener, observes the view model's detail data and asks the view model to load the
 * product. The view model is built lazily from a factory that onCreate sets. selectedIndex holds
 * the chosen card position and starts at 0.
 */
package com.tormevan.instabook.ui.productvariant

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.db.ProductDetail
import com.tormevan.instabook.ui.base.BaseActivity
import app.observer.ObserverDispatcher
import app.observer.ViewClickDispatcher
import app.support.ClickHandler
import app.binding.ActivityProductVariantBinding
import app.productvariant.ProductVariantViewModel
import app.productvariant.VariantClickListener
import app.session.AppSession
import analytics.getFirebaseAnalytics

class ProductVariantActivity : BaseActivity() {
  companion object {
    const val INITIAL_INDEX = 0
    const val DEFAULT_VALUE = 0
  }

  /**
   * The lazy block reads viewModelProvider, a lateinit field set only in onCreate, so reading
   * viewModel.value before that line runs throws UninitializedPropertyAccessException.
   */
  @JvmField val viewModel: Lazy<ProductVariantViewModel> = lazy {
    ViewModelProvider(
      this,
      viewModelProvider
    ).get(ProductVariantViewModel::class.java)
  }

  lateinit var binding: ActivityProductVariantBinding
  private lateinit var viewModelProvider: ViewModelProvider.Factory
  var productId: Int = 0
  var categoryId: Int = 0
  lateinit var productDetail: ProductDetail
  @JvmField var selectedIndex: Int = INITIAL_INDEX
  private lateinit var analytics: FirebaseAnalytics

  /**
   * For request 1004 with RESULT_OK, the returned Intent becomes this activity's result unchanged
   * and the screen closes. Any other code or result is ignored and the screen stays open.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      1004 -> {
        if (resultCode == RESULT_OK) {
          setResult(RESULT_OK, data)
          finish()
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityProductVariantBinding.inflate(layoutInflater)
    setContentView(binding.root)
    analytics = getFirebaseAnalytics()
    viewModelProvider = (this.application as MyApp).appComponent.viewModelFactories()
    // A null bundle means a fresh launch, and any missing extra defaults to 0.
    if (savedInstanceState == null) {
      productId = intent.getIntExtra("product_id", 0)
      categoryId = intent.getIntExtra("category_id", 0)
    } else {
      productId = savedInstanceState.getInt("product_id")
      categoryId = savedInstanceState.getInt("category_id")
    }

    binding.backArrow.setOnClickListener {
      finish()
    }

    binding.btnInfo.setOnClickListener(ViewClickDispatcher(19, this))

    binding.btnSelect.setOnClickListener(ClickHandler(13, this))

    // Each size card (small, medium, large) is paired with its image, name, size and price views
    binding.apply {
      // Despite its name, this holds app_text_color and is passed to the listener as its last
      // argument.
      val red = ContextCompat.getColor(this@ProductVariantActivity, R.color.app_text_color)

      val imageViews = arrayOf(
        clSmall to ivSmall,
        clMedium to ivMedium,
        clLarge to ivLarge
      )

      val imageViewsNames = arrayOf(
        clSmall to tvSmallProductVariantName,
        clMedium to tvMediumProductVariantName,
        clLarge to tvLargeProductVariantName
      )

      val imageViewsSize = arrayOf(
        clSmall to tvSmallProductVariantSize,
        clMedium to tvMediumProductVariantSize,
        clLarge to tvLargeProductVariantSize
      )

      val imageViewsPrice = arrayOf(
        clSmall to tvSmallProductPriceAfter,
        clMedium to tvMediumProductPriceAfter,
        clLarge to tvLargeProductPriceAfter
      )

      // The two variant backgrounds and the price background go to the shared listener together
      // with the paired views.
      val variantBg = ContextCompat.getDrawable(this@ProductVariantActivity, R.drawable.bg_product_variant_selection)
      val defaultVariantBg = ContextCompat.getDrawable(this@ProductVariantActivity, R.drawable.bg_product_variant)
      val defaultPriceBg = ContextCompat.getDrawable(this@ProductVariantActivity, R.drawable.bg_product_selection)

      val variantClickListener = VariantClickListener(
        imageViews,
        imageViewsNames,
        imageViewsSize,
        imageViewsPrice,
        variantBg,
        this@ProductVariantActivity,
        defaultVariantBg,
        defaultPriceBg,
        red
      )
      // Only the card containers get the listener, and the range 0..2 matches the three pairs in
      // imageViews.
      for (i in 0..2) {
        imageViews[i].first.setOnClickListener(variantClickListener)
      }
    }

    viewModel.value.detailLiveData.observe(this, ObserverDispatcher(15, this))

    // Clears the session count before the product load starts.
    AppSession.sessionCount = null
    viewModel.value.loadProduct(productId)
  }

  /**
   * Saves both ids so that onCreate can restore them after recreation instead of reading the
   * Intent again.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt("product_id", productId)
    outState.putInt("category_id", categoryId)
  }

  /**
   * With index 1 and selectedVariant 1, the view gets bg_product_variant and colorPrimary text.
   * With index 0 and selectedVariant 1, it gets bg_product_variant_selection and white text.
   */
  fun highlightVariant(view: TextView, index: Int, selectedVariant: Int) {

    val bg = if (index == selectedVariant)
      ContextCompat.getDrawable(this, R.drawable.bg_product_variant)
    else
      ContextCompat.getDrawable(this, R.drawable.bg_product_variant_selection)

    val color = if (index == selectedVariant)
      ContextCompat.getColor(this, R.color.colorPrimary)
    else
      Color.WHITE

    view.background = bg
    view.setTextColor(color)
  }

  /** The card the user picked, by position: 0 small, 1 medium, 2 large. */
  val selectedVariantIndex: Int
    get() = selectedIndex

  /**
   * Exposes the private analytics instance, which is set in onCreate, so reading this earlier
   * throws.
   */
  val firebaseAnalytics: FirebaseAnalytics
    get() = analytics
}
