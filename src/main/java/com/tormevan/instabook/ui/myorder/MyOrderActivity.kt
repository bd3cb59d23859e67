/*
 * Shows the user's order list screen, with a toolbar, a RecyclerView and an error view that has a
 * retry button. onCreate sets the view model factory first and then fills the toolbar from
 * AppSession.appContent. It observes four LiveData streams of OrderViewModel. Loading starts when
 * LaunchDataLoadCoroutine is launched in the view model's scope, with a MyOrdersLoader built over
 * the same view model. Because the load runs in viewModelScope, it is cancelled when the view
 * model is cleared, not when the activity is destroyed.
 */
package com.tormevan.instabook.ui.myorder

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dispatch.CallbackDispatcher
import app.dispatch2.CallbackRouter
import app.extensions.setupForActivity
import app.myorder.LaunchDataLoadCoroutine
import app.myorder.MyOrdersLoader
import app.myorder.OrderViewModel
import app.observer.ObserverDispatcher
import app.observer.ViewClickDispatcher
import app.observers.ResultObserver
import app.session.AppSession
import com.tormevan.instabook.app.MyApp
import app.binding.ActivityMyOrderBinding
import com.tormevan.instabook.ui.account.AccountClickListener
import com.tormevan.instabook.ui.base.BaseActivity
import kotlinx.coroutines.launch

class MyOrderActivity : BaseActivity() {

    companion object {
        const val startIndex: Int = 0x00

        /**
         * The same tag under the names the dispatchers read.
         */
        const val START_INDEX: Int = startIndex
        const val DEFAULT_VALUE: Int = startIndex
    }

    lateinit var viewModelProvider: ViewModelProvider.Factory

    val viewModel by lazy {
        ViewModelProvider(this,viewModelProvider).get(OrderViewModel::class.java)
    }

    fun getMyOrderViewModel(): OrderViewModel {
        return viewModel
    }

    lateinit var binding: ActivityMyOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityMyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set before the first getMyOrderViewModel call below, which builds the lazy view model
        // from this factory.
        viewModelProvider = (application as MyApp).appComponent.viewModelFactories()


        setupForActivity(binding.toolbarLay.toolbar)
        binding.toolbarLay.title.text = AppSession.appContent?.myOrders?.getLocalizedText()
        binding.toolbarLay.toolbar.setNavigationOnClickListener(AccountClickListener(0X0D,this))

        // Lets RecyclerView skip relaying out itself when the adapter contents change, which
        // assumes its size does not depend on the items.
        binding.rvMyOrder.setHasFixedSize(true)

        getMyOrderViewModel().resultLiveData.observe(this, ResultObserver(0X0E, this))
        getMyOrderViewModel().routeLiveData.observe(this, CallbackRouter(0X12, this))

        getMyOrderViewModel().dispatchLiveData.observe(this, ObserverDispatcher(0X0D, this))
        getMyOrderViewModel().callbackLiveData.observe(this, CallbackDispatcher(0X0B, this))

        val dataLoader = MyOrdersLoader(viewModel, null)
        // Launched only after all four observers are registered, so whatever the loader posts to
        // those streams reaches this activity.
        viewModel.viewModelScope.launch(block = LaunchDataLoadCoroutine(viewModel, dataLoader, null))

        // Uses the same null-tolerant lookup as the toolbar title; a missing entry leaves the
        // retry button blank.
        binding.error.button.text = AppSession.appContent?.getRetry()?.getLocalizedText()
        binding.error.button.setOnClickListener(ViewClickDispatcher(0X10,this))
    }


}
