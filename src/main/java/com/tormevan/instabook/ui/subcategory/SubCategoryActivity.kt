/*
 * Shows a list of categories for one categoryId and forwards the user's choice to a child screen.
 * onCreate inflates the layout by hand, reads categoryId, categoryName and categoryType from the
 * launch intent or from saved state, and then launches the category load. The observer on
 * viewModel.categories then receives the loaded list. A selected product opens
 * ProductDetailActivity and a selected category opens ProductActivity, both with request code
 * 1007. When either returns RESULT_OK, its data is passed back up and this screen closes.
 */
package com.tormevan.instabook.ui.subcategory

import addaddress.ClickDispatcher
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.category.CategoryAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.CategoryModel
import com.tormevan.instabook.model.ProductModel
import com.tormevan.instabook.ui.product.ProductActivity
import com.tormevan.instabook.ui.productdetail.ProductDetailActivity
import app.binding.ListBinding
import app.catalog.CatalogViewModel as CategoryViewModel
import app.catalog.LoadCategoryCoroutine
import kotlinx.coroutines.launch
import app.ui.SelectionListener
import app.observer.ObserverDispatcher
import app.session.AppSession
import app.catalog.SetupRunnable
import app.binding.LayoutToolbarBinding as ToolbarBinding
import app.extensions.setupToolbar

class SubCategoryActivity : AppCompatActivity(), SelectionListener {
    /**
     * Stays 0 when the intent has no "category_id" extra, and is passed as-is to
     * LoadCategoryCoroutine.
     */
    var categoryId = 0
    var categoryName: String? = null
    var categoryType: String? = null

    lateinit var binding: ListBinding
    lateinit var adapter: CategoryAdapter
    lateinit var firebaseAnalytics: FirebaseAnalytics

    lateinit var viewModelProvider: ViewModelProvider.Factory
    /**
     * Lazy because viewModelProvider is a lateinit assigned partway through onCreate; it must be
     * set before the first access, which happens in the observe call.
     */
    val viewModel: CategoryViewModel by lazy {
        ViewModelProvider(this, viewModelProvider)[CategoryViewModel::class.java]
    }


    /**
     * Logs a SELECT_ITEM analytics event that carries the product type and id before navigating.
     */
    override fun onProductSelected(model: ProductModel) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, model.productType)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, model.id.toString())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
        val intent = Intent(this, ProductDetailActivity::class.java)
        intent.putExtra("product_id", model.id)
        intent.putExtra("category_id", model.categoryId)
        // Both selection paths share request code 1007, so onActivityResult treats a result from
        // either child screen the same way.
        startActivityForResult(intent, 1007)
    }

    override fun onCategorySelected(model: CategoryModel) {
        val intent = Intent(this, ProductActivity::class.java)
        intent.putExtra("category_id", model.id)
        intent.putExtra("category_name", model.name)
        startActivityForResult(intent, 1007)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result is chained upward. A cancelled child leaves this list open.
        if (requestCode == 1007 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and bind its views
        val view = layoutInflater.inflate(R.layout.activity_sub_category, null, false)
        val rvSubCategories = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvSubCategories)
        // The toolbar is looked up only when the list was found, so missingId names whichever
        // required view was missing first.
        val toolbarLay = if (rvSubCategories != null) ViewBindings.findChildViewById<View>(view, R.id.toolbarLay) else null
        if (rvSubCategories == null || toolbarLay == null) {
            val missingId = if (rvSubCategories == null) R.id.rvSubCategories else R.id.toolbarLay
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val layout = view as ConstraintLayout
        binding = ListBinding(layout, rvSubCategories, ToolbarBinding.bind(toolbarLay), 1)
        setContentView(layout)
        firebaseAnalytics = Firebase.analytics
        val appComponent = (application as MyApp).appComponent
        viewModelProvider = appComponent.viewModelFactories()

        // A fresh start reads the intent extras. A recreation reads the keys that
        // onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            categoryId = intent.getIntExtra("category_id", 0)
            categoryName = intent.getStringExtra("category_name")
            categoryType = intent.getStringExtra("category_type")
        } else {
            // getInt returns 0 when the key is absent, which matches the intent default.
            categoryId = savedInstanceState.getInt("category_id")
            categoryName = savedInstanceState.getString("category_name", null)
            categoryType = savedInstanceState.getString("category_type", null)
        }

        // For "PHOTOALBUM" the title comes from the session's localized content. When that content
        // is null, the title is set to null.
        if (categoryType == "PHOTOALBUM") {
            binding.toolbarLay.title.text = AppSession.appContent?.chooseAlbumStyle?.localizedText
        } else {
            binding.toolbarLay.title.text = categoryName
        }

        setupToolbar(this, binding.toolbarLay.toolbar)
        binding.toolbarLay.toolbar.setNavigationOnClickListener(ClickDispatcher(18, this))

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = CategoryAdapter()
        adapter.listener = this
        binding.recyclerView.adapter = adapter

        viewModel.categories.observe(this, ObserverDispatcher(19, this))
        // Each onCreate, including one after recreation, starts a new load for the current
        // categoryId.
        viewModel.viewModelScope.launch(block = LoadCategoryCoroutine(viewModel, categoryId))

        // Posting to the root view defers this runnable until after onCreate has returned.
        binding.root.post(SetupRunnable(6, appComponent, this))
    }

    /**
     * These three keys must match the ones read in onCreate's restore branch, or a recreated
     * screen would load category 0 with no title.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("category_id", categoryId)
        outState.putString("category_name", categoryName)
        outState.putString("category_type", categoryType)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
