/*
 * Shows the products of one category in a vertical list and opens a product's detail screen when
 * one is picked. onCreate builds the binding by hand, takes the category id from the launching
 * intent or the saved state, makes this activity the adapter's click listener and asks the view
 * model to load both the product list and the category. LiveData observers then fill the list, the
 * toolbar title and the error display. A pick logs an analytics event and starts the detail screen
 * under request code 1002; when that screen returns RESULT_OK, its data is passed on to this
 * activity's caller and this screen closes.
 */
package com.tormevan.instabook.ui.product

import app.ui.ProductAdapter
import app.ui.SelectionListener
import analytics.AnalyticsProvider
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.CategoryModel
import com.tormevan.instabook.model.ProductModel
import com.tormevan.instabook.ui.base.BaseActivity
import com.tormevan.instabook.ui.productdetail.ProductDetailActivity
import app.extensions.setupToolbar
import kotlinx.coroutines.launch
import app.catalog.CatalogViewModel as ProductViewModel
import app.catalog.errorHandler
import app.binding.LayoutToolbarBinding as ToolbarBinding
import androidx.viewbinding.ViewBindings

internal class ProductActivity : BaseActivity(), SelectionListener {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Must be assigned in onCreate before viewModelLazy is first read, because the lazy block
     * reads it and reading a lateinit property before assignment throws.
     */
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var binding: ListBinding

    /**
     * Stays 0 when the launching intent carries no category_id; it survives recreation through
     * onSaveInstanceState.
     */
    private var categoryId: Int = DEFAULT_VALUE

    lateinit var productAdapter: ProductAdapter

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Lazy so the view model is requested only after onCreate has set viewModelFactory;
     * ViewModelProvider returns the same instance after a configuration change.
     */
    private val viewModelLazy: Lazy<ProductViewModel> = lazy {
        ViewModelProvider(this, viewModelFactory).get(ProductViewModel::class.java)
    }

    override fun onProductSelected(model: ProductModel) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
            param(FirebaseAnalytics.Param.ITEM_NAME, model.productType)
            param(FirebaseAnalytics.Param.ITEM_ID, model.id.toString())
        }

        // Both ids travel to the detail screen, and 1002 is the code onActivityResult checks for
        // its answer.
        val intent = Intent(this, ProductDetailActivity::class.java)
        intent.putExtra("product_id", model.id)
        intent.putExtra("category_id", model.categoryId)
        startActivityForResult(intent, 1002)
    }

    override fun onCategorySelected(model: CategoryModel) {

    }

    /**
     * Only a successful detail result is forwarded: the data goes unchanged to this screen's
     * caller and the list closes as well, while a cancel or another code leaves the list open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_product, null, false)
        // id always holds the view being looked up, so the exception at the end names whichever
        // required view was missing.
        var id = R.id.rvProducts
        val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
        if (recyclerView != null) {
            id = R.id.toolbarLay
            val toolbarLay = ViewBindings.findChildViewById<View>(view, id)
            if (toolbarLay != null) {
                val root = view as ConstraintLayout
                binding = ListBinding(root, recyclerView, ToolbarBinding.bind(toolbarLay), 0)
                setContentView(root)

                firebaseAnalytics = AnalyticsProvider.get()

                (application as MyApp).appComponent.viewModelFactories().let {
                    viewModelFactory = it
                }

                // A fresh launch reads the intent extra, and a recreated activity reads the value
                // that onSaveInstanceState stored.
                categoryId = if (savedInstanceState == null) {
                    intent.getIntExtra("category_id", DEFAULT_VALUE)
                } else {
                    savedInstanceState.getInt("category_id")
                }

                setupToolbar(binding.toolbar.toolbar)
                binding.toolbar.toolbar.setNavigationOnClickListener {
                    onBackPressed()
                }
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                productAdapter = ProductAdapter(false)
                // With this activity as the listener, row clicks arrive at onProductSelected.
                productAdapter.clickListener = this
                binding.recyclerView.adapter = productAdapter

                viewModelLazy.value.apply {
                    products.observe(this@ProductActivity) { result ->
                        productAdapter.setProducts(result)
                    }

                    errors.observe(this@ProductActivity) { throwable ->
                        throwable.errorHandler(binding.root)
                    }

                    // A null category sets the title text to null, which shows an empty title.
                    category.observe(this@ProductActivity) { category ->
                        binding.toolbar.title.text = category?.localizedName
                    }

                    // Both loads run in the view model's scope, so they are cancelled with the
                    // view model rather than with this activity; they start again on every
                    // onCreate, including after rotation.
                    viewModelScope.launch { loadProducts(categoryId) }

                    viewModelScope.launch { loadCategory(categoryId) }
                }
                return
            }
        }
        // Reached only when rvProducts or toolbarLay is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("category_id", categoryId)
    }
}
