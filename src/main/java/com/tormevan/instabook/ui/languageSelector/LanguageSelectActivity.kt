/*
 * Shows the language choice screen. onCreate inflates the layout, takes a view model factory and a
 * session object from the application's component, and attaches a click listener to each of the
 * two language buttons. It then observes three LiveData streams of a CartViewModel2. The view
 * model is lazy, so viewModelProvider must be set before the first getLanguageSelectViewModel
 * call, and onCreate does this before it observes anything.
 */
package com.tormevan.instabook.ui.languageSelector

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.dispatch2.CallbackRouter
import app.cartui.CartViewModel2
import app.navigate.NavigateListener
import app.observer.ObserverDispatcher
import app.observers.ResultObserver
import app.ixritra.DispatchClickListener
import com.tormevan.instabook.app.MyApp
import app.binding.ActivityLanguageSelectBinding

class LanguageSelectActivity : AppCompatActivity() {

    companion object {
        const val startIndex: Int = 0x00
    }

    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Created on first access through viewModelProvider; reading it before onCreate assigns that
     * lateinit factory throws because the field is still unset.
     */
    val viewModel by lazy {
        ViewModelProvider(this,viewModelProvider).get(CartViewModel2::class.java)
    }

    fun getLanguageSelectViewModel(): CartViewModel2 {
        return viewModel
    }

    lateinit var binding: ActivityLanguageSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityLanguageSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before any getLanguageSelectViewModel call, since the lazy viewModel reads this
        // factory when it is first built.
        viewModelProvider = (application as MyApp).appComponent.viewModelFactories()
        val appSession = (application as MyApp).appComponent.sessionManager()

        binding.btnEnglish.setOnClickListener(DispatchClickListener(0X02,appSession,this))

        binding.btnArabic.setOnClickListener(NavigateListener(0X01,appSession,this))

        // Observers are bound to this activity's lifecycle, so they receive values only while it
        // is started and are removed when it is destroyed.
        getLanguageSelectViewModel().resultLiveData.observe(this, ResultObserver(0X0D, this))

        getLanguageSelectViewModel().routeLiveData.observe(this, CallbackRouter(0X10, this))

        getLanguageSelectViewModel().dispatchLiveData.observe(this, ObserverDispatcher(0X0B, this))
    }
}
