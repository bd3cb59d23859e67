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
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import app.binding.ActivityProductVariantBinding
import app.productvariant.ProductVariantViewModel
import app.productvariant.VariantClickListener
import app.session.AppSession
import analytics.getFirebaseAnalytics

class ProductVariantActivity : BaseActivity() {
  companion object {
    const val INITIAL_INDEX = 0
  }

  /**
   * Lazy because viewModelProvider is only assigned in onCreate; touching viewModel before that
   * assignment throws UninitializedPropertyAccessException.
   */
  private val viewModel by lazy {
    ViewModelProvider(
      this,
      viewModelProvider
    ).get(ProductVariantViewModel::class.java)
  }

  private lateinit var binding: ActivityProductVariantBinding
  private lateinit var viewModelProvider: ViewModelProvider.Factory
  private var productId: Int = 0
  private var categoryId: Int = 0
  private var productDetail: ProductDetail? = null
  private var selectedIndex: Int? = INITIAL_INDEX
  private lateinit var analytics: FirebaseAnalytics

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // Only a RESULT_OK for request 1004 is handled: its data is passed back to this screen's
      // caller and this screen closes too. Any other result leaves it open.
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
    viewModelProvider = (this.application as MyApp).appComponent.viewModelFactories
    // On recreation the ids come from the saved bundle, not the intent. A missing intent extra
    // gives 0.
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

    binding.btnInfo.setOnClickListener {
      // Does nothing until a product has loaded. It then needs at least one image, because
      // images[0] is read.
      productDetail?.let {
        openSizeGuide(
          this@ProductVariantActivity,
          it.title,
          it.images[0].src,
          productId
        )
      }
    }

    binding.btnSelect.setOnClickListener {
      // A null selectedIndex falls back to the first variant. This relies on a successful load
      // having set productDetail with non-null variations; before then the !! throws.
      val selectedVariant =
        productDetail!!.variations!![if (selectedIndex == null) INITIAL_INDEX else selectedIndex!!]
      // Only the copies carry USD prices. The size passed below is read from the unconverted
      // selectedVariant.
      val castedVariant =
        selectedVariant.copy(price = selectedVariant.price.toString().convertToUsd().toDouble())
      val productDetailCasted = productDetail!!.copy(
        price = productDetail!!.price!!.convertToUsd(),
        regular_price = productDetail!!.regular_price!!.convertToUsd()
      )
      ImageSelectActivity.start(
        this@ProductVariantActivity,
        categoryId,
        productId,
        selectedVariant.size.toInt(),
        castedVariant,
        "${getString(R.string.canvas_Title)} ${getString(R.string.canvases)}",
        productDetailCasted
      )
    }

    // Each size card (small, medium, large) is paired with its image, name, size and price views
    binding.apply {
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
      // 0..2 covers the three size cards in imageViews, and all of them share one listener.
      for (i in 0..2) {
        imageViews[i].first.setOnClickListener(variantClickListener)
      }
    }

    viewModel.detailLiveData.observe(this, Observer { resource ->
      resource.handle(
        onLoading = {
          val shader: Shader = LinearGradient(
            30f,
            0f,
            binding.tvProductVariantTitle.measuredWidth.toFloat(),
            binding.tvProductVariantTitle.textSize,
            ContextCompat.getColor(this@ProductVariantActivity, R.color.alternative_source_text_color),
            ContextCompat.getColor(this@ProductVariantActivity, R.color.start_bg_color),
            Shader.TileMode.CLAMP
          )
          binding.tvProductVariantTitle.paint.shader = shader
        },

        onSuccess = {
          if (it == null) {
            // A null result leaves any earlier productDetail in place.
            return@handle
          }
          productDetail = it
          binding.tvSmallProductPrice.strikeTextView(binding.tvSmallProductPriceAfter, true)
          binding.tvMediumProductPrice.strikeTextView(binding.tvMediumProductPriceAfter, true)
          binding.tvLargeProductPrice.strikeTextView(binding.tvLargeProductPriceAfter, true)
        }
      )
    })

    AppSession.currentSelection = null
    viewModel.loadProduct(productId)
  }

  /**
   * Keeps both ids across recreation so onCreate can restore them without the intent.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt("product_id", productId)
    outState.putInt("category_id", categoryId)
  }

  fun highlightVariant(view: TextView, index: Int, selectedVariant: Int) {

    // The matching index gets bg_product_variant with colorPrimary text. Every other index gets
    // bg_product_variant_selection with white text.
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
}
