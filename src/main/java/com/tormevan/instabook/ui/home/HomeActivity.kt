/*
 * Hosts a bottom tab bar whose icons swap four fragments inside one frame, and sends the user from
 * home content to the product, category and cart screens. A click first goes through selectTab,
 * which restyles the icon and reports whether the selection changed. It then goes through showTab,
 * which adds the chosen fragment once, tagged with its class name, and afterwards only shows or
 * hides it. The cart count from HomeViewModel decides whether the cart icon opens CartActivity or
 * acts as a tab. Launched screens report back through onActivityResult, which picks the draft or
 * cart tab, and the companion functions repeat the click and observer logic with the activity
 * passed in.
 */
package com.tormevan.instabook.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.CategoryModel
import com.tormevan.instabook.model.FeatureItemModel
import com.tormevan.instabook.model.ProductModel
import com.tormevan.instabook.ui.account.AccountFragment
import com.tormevan.instabook.ui.base.BaseActivity
import com.tormevan.instabook.ui.cart.CartActivity
import com.tormevan.instabook.ui.cart.CartFragment
import com.tormevan.instabook.ui.draft.DraftFragment
import com.tormevan.instabook.ui.photobookdiscount.IxriTraDiscountActivity
import com.tormevan.instabook.ui.product.ProductActivity
import com.tormevan.instabook.ui.productdetail.ProductDetailActivity
import com.tormevan.instabook.ui.subcategory.SubCategoryActivity
import app.binding.ActivityHomeBinding
import app.session.AppSession
import app.ui.SelectionListener
import app.extensions.setViewsEnabled

class HomeActivity : BaseActivity(), HomeListener, SelectionListener {

  private val REMOVE_CACHE = "REMOVE_CACHE"
  private lateinit var homeActivityBinding: ActivityHomeBinding
  private lateinit var firebaseAnalytics: FirebaseAnalytics
  /**
   * Set in onCreate from the app component, so homeViewModel must not be read before that; reading
   * this lateinit field earlier throws UninitializedPropertyAccessException.
   */
  lateinit var viewModelProvider: ViewModelProvider.Factory
  /**
   * The icon currently styled as selected; it is null until the first selectTab, so the first
   * selection always succeeds.
   */
  private var previousTab: AppCompatImageView? = null
  /**
   * Holds the last value from cartLiveData and stays 0 until one arrives, so until then the cart
   * icon behaves as a plain tab.
   */
  private var cartCount = 0

  private val homeViewModel: HomeViewModel by lazy {
    ViewModelProvider(this, viewModelProvider).get(HomeViewModel::class.java)
  }

  /**
   * Each class name serves both as the fragment tag and as the class to instantiate by reflection,
   * and showTab picks them by fixed index.
   */
  private val tabFragments = listOf(
      HomeFragment::class.java.name, DraftFragment::class.java.name,
      CartFragment::class.java.name, AccountFragment::class.java.name
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    homeActivityBinding = ActivityHomeBinding.inflate(layoutInflater)
    setContentView(homeActivityBinding.root)
    firebaseAnalytics = Firebase.analytics
    val component = (application as MyApp).appComponent
    viewModelProvider = component.viewModelFactories()
    homeActivityBinding.apply {
      // Only an actual change of tab logs V_Home and switches the fragment.
      imgHome.setOnClickListener {
        val view = it as AppCompatImageView
        if (selectTab(view)) {
          firebaseAnalytics.logEvent("V_Home", null)
          showTab(view.id)
        }
      }
      imgCart.setOnClickListener {
        // With items in the cart the icon opens CartActivity and leaves the current tab
        // highlighted; for example, a count of 3 opens the cart, while 0 selects the cart tab.
        if (this@HomeActivity.cartCount > 0) {
          openCart()
          return@setOnClickListener
        }
        val view = it as AppCompatImageView
        if (selectTab(view)) {
          showTab(view.id)
        }
      }
      imgAccount.setOnClickListener {
        if (selectTab(it as AppCompatImageView)) {
          showTab(it.getId())
        }
      }
      imgDraft.setOnClickListener {
        if (selectTab(it as AppCompatImageView)) {
          showTab(it.getId())
        }
      }
      // R.id.imgHelp has no branch in showTab, so it falls to the default and shows HomeFragment
      // while the help icon is highlighted.
      imgHelp.setOnClickListener {
        if (selectTab(it as AppCompatImageView)) {
          showTab(it.getId())
        }
      }
      homeViewModel.cartLiveData.observe(this@HomeActivity) {
        this@HomeActivity.cartCount = it as Int
      }
      homeViewModel.deleteFiles.observe(this@HomeActivity) {
        if (it) {
          Log.d(REMOVE_CACHE, "REMOVING.....")
          homeViewModel.deleteCartFiles()
        }
      }

      // Runs only on first creation; after recreation the FragmentManager restores the added
      // fragments and no tab is chosen here.
      if (savedInstanceState == null) {
        // Opened from a notification: show the drafts, or open the cart over the home tab
        if (intent.extras?.getBoolean(
                "is_notification",
                false
            ) == true
        ) {
          if (intent.extras?.getBoolean(
                  "is_draft",
                  false
              ) == true
          ) {
            selectTab(imgDraft)
            showTab(R.id.imgDraft)
          } else {
            openCart()
            // Queued with post, so it runs after onCreate returns; performClick goes through the
            // imgHome listener, which also logs V_Home.
            imgHome.post { homeActivityBinding.imgHome.performClick() }
          }

        } else {
          // Goes through the imgHome listener: it selects the icon, logs V_Home and shows
          // HomeFragment.
          imgHome.performClick()
          // The photobook discount offer shows over home until it is answered (taken or declined).
          if (component.sessionManager().storage.getDiscount() == null) {
            startActivity(Intent(this@HomeActivity, IxriTraDiscountActivity::class.java))
          }
        }
      }

      // These Crashlytics keys are set on every creation, including recreation; the user id is set
      // only when a user is present.
      FirebaseCrashlytics.getInstance().setCustomKey("device_id", AppSession.getDeviceId())
      if (AppSession.getUser() != null) {
        FirebaseCrashlytics.getInstance().setUserId(AppSession.getUser()?.userID.toString())
      }
    }
  }

  /**
   * Any new intent returns to the home tab; the extras of the new intent are not read here.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // If home is already selected, selectTab returns false, but showTab still runs and simply
    // shows HomeFragment again.
    selectTab(homeActivityBinding.imgHome)
    showTab(R.id.imgHome)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // Results from the feature and category screens: OK with is_draft opens the drafts, any
      // other OK opens the cart, and a cancel does nothing.
      IMAGE_SELECT_REQUEST_CODE -> {
        if (resultCode == Activity.RESULT_OK) {
          if (data?.getBooleanExtra("is_draft", false) == true) {
            selectTab(homeActivityBinding.imgDraft)
            showTab(R.id.imgDraft)
          } else {
            openCart()
          }
        }
      }
      // Returning from the cart: OK shows the cart tab; any other result switches to drafts only
      // if is_draft is set.
      CART_DELETE_CODE -> {
        if (resultCode == Activity.RESULT_OK) {
          selectTab(homeActivityBinding.imgCart)
          showTab(R.id.imgCart)
        } else {
          if (data?.getBooleanExtra("is_draft", false) == true) {
            selectTab(homeActivityBinding.imgDraft)
            showTab(R.id.imgDraft)
          }
        }
      }
    }
  }

  fun openCart() {
    startActivityForResult(
        Intent(this@HomeActivity, CartActivity::class.java), CART_DELETE_CODE
    )
  }

  /**
   * Builds one transaction over all tabs; for example, for imgCart with Home and Draft already
   * added, it hides both and adds CartFragment, and Account is skipped because it has no fragment
   * yet.
   */
  fun showTab(viewId: Int) {
    val selectedFragmentName: String = when (viewId) {
      R.id.imgHome -> tabFragments[0]
      R.id.imgAccount -> tabFragments[3]
      R.id.imgCart -> tabFragments[2]
      R.id.imgDraft -> tabFragments[1]
      else -> tabFragments[0]
    }
    val fragmentManager = supportFragmentManager
    val fragmentTransaction = fragmentManager.beginTransaction()
    for (fragmentName in tabFragments) {
      val fragment = fragmentManager.findFragmentByTag(fragmentName)
      if (fragmentName == selectedFragmentName) {
        if (fragment != null) {
          fragmentTransaction.show(fragment)
        } else {
          // Reflection needs a public no-argument constructor on each tab fragment, or newInstance
          // throws.
          fragmentTransaction.add(
              R.id.frame,
              Class.forName(selectedFragmentName).getConstructor().newInstance() as Fragment,
              selectedFragmentName
          )
        }

      } else {
        if (fragment != null)
          fragmentTransaction.hide(fragment)
      }
    }
    // Allows committing after the state has been saved, for example from onActivityResult or a
    // posted click, without an IllegalStateException; such a change can be lost if the activity is
    // restored.
    fragmentTransaction.commitAllowingStateLoss()
  }

  /**
   * Returns false when the icon is already selected, so callers skip the fragment switch;
   * otherwise it clears the old icon's background and tint and styles the new one.
   */
  fun selectTab(view: AppCompatImageView): Boolean {
    if (view != previousTab) {
      view.setBackgroundResource(R.drawable.bg_home_tab)
      view.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
      previousTab?.let {
        it.background = null
      }
      previousTab?.let {
        it.colorFilter = null
      }
      previousTab = view
      return true
    }
    return false
  }

  override fun onLoadingChanged(isLoading: Boolean) {
    if (isLoading) {
      // INVISIBLE keeps the loader's layout space, and homeLay is disabled for as long as loading
      // lasts.
      homeActivityBinding.loader.root.visibility = View.VISIBLE
    } else {
      homeActivityBinding.loader.root.visibility = View.INVISIBLE
    }
    homeActivityBinding.homeLay.setViewsEnabled(isLoading.not())
  }

  override fun onFeatureItemClicked(item: FeatureItemModel) {
    // A feature item without categoryID is ignored, with no analytics event logged.
    val featureId = item.categoryID ?: return
    val featureContentBundle = Bundle()
    featureContentBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "banner")
    featureContentBundle.putString(
        FirebaseAnalytics.Param.ITEM_ID, featureId.toString()
    )
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, featureContentBundle)

    // The checks run in order: a productID wins, then subcategories, then the single-product flag,
    // otherwise the product list; for example, a null productID, no subcategories and
    // isSingleProduct true give ProductDetailActivity.
    val activityClass: Class<*> = if (item.productID != null) {
      ProductDetailActivity::class.java
    } else {
      if (item.hasSubCategories()) {
        SubCategoryActivity::class.java
      } else {
        if (item.isSingleProduct) {
          ProductDetailActivity::class.java
        } else {
          ProductActivity::class.java
        }
      }
    }
    val intent = Intent(this, activityClass)
    // The cast to Int? lets a null productID be passed as the extra value.
    intent.putExtra("product_id", item.productID as Int?)
    intent.putExtra("category_id", item.categoryID.toInt())
    intent.putExtra("category_name", item.categoryName)
    intent.putExtra("category_type", item.categoryType)
    // Uses the same request code as category selection, so both return through one branch of
    // onActivityResult.
    startActivityForResult(intent, IMAGE_SELECT_REQUEST_CODE)
  }

  override fun onCategorySelected(category: CategoryModel) {
    val featureContentBundle = Bundle()
    featureContentBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, category.categoryType)
    featureContentBundle.putString(
        FirebaseAnalytics.Param.ITEM_ID,
        category.id.toString()
    )
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, featureContentBundle)
    val activityClass: Class<*> = if (category.isSubCategoryAvailable) {
      SubCategoryActivity::class.java
    } else {
      if (category.isSingleProduct) {
        ProductDetailActivity::class.java
      } else {
        ProductActivity::class.java
      }
    }
    val intent = Intent(this, activityClass)
    // Takes the first product's id, which is null when productModels is null or empty.
    intent.putExtra("product_id", category.productModels?.firstOrNull()?.id)
    intent.putExtra(
        "category_id",
        category.id
    )
    intent.putExtra(
        "category_name",
        category.name
    )
    intent.putExtra(
        "category_type",
        category.categoryType
    )
    startActivityForResult(intent, IMAGE_SELECT_REQUEST_CODE)
  }

  /**
   * A refresh from the home content opens the cart screen, with the result handled under
   * CART_DELETE_CODE.
   */
  override fun onRefresh() {
    openCart()
  }

  override fun onProductSelected(product: ProductModel) {
  }

  companion object {
    /**
     * These request codes tell the results apart in onActivityResult.
     */
    private const val IMAGE_SELECT_REQUEST_CODE = 1001
    private const val CART_DELETE_CODE = 1004

    /** The cart count observer: a cart with items makes the cart tab open CartActivity. */
    @JvmStatic
    fun onCountChanged(activity: HomeActivity, count: Int?) {
      // A null count is stored as 0, so the cart icon then acts as a tab.
      activity.cartCount = count ?: 0
    }

    /** The cart tab's click: with items in the cart it opens CartActivity, else it acts as a tab. */
    @JvmStatic
    fun onCartIconClick(activity: HomeActivity, view: View) {
      if (activity.cartCount > 0) activity.openCart() else onTabClick(activity, view)
    }

    /** The deleteFiles observer: true removes the files kept for the cart. */
    @JvmStatic
    fun onCartFilesClearRequested(activity: HomeActivity, clear: Boolean?) {
      // Matches the deleteFiles observer in onCreate, but without the log line.
      if (clear == true) activity.homeViewModel.deleteCartFiles()
    }

    /** A tab icon click: selects the tab and shows its fragment unless it is already shown. */
    @JvmStatic
    fun onTabClick(activity: HomeActivity, view: View) {
      // The cast throws ClassCastException for any view that is not an AppCompatImageView.
      val tab = view as AppCompatImageView
      if (activity.selectTab(tab)) {
        activity.showTab(tab.id)
      }
    }
  }
}
