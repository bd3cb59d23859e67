/*
 * Hosts a four-page home pager and wires up its view model only once the user reaches the last
 * page. onCreate sets the view model factory from the application component, attaches a
 * HomePagerAdapter sized by pageCount, and registers a page callback. When the selected position
 * equals pageCount-1, three LiveData streams of HomeViewModel2 get observers and swiping is turned
 * off. The next button's label comes from AppSession.appContent, and its clicks go to a
 * ClickHandler.
 */
package com.tormevan.instabook.ui.main

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.CallbackDispatcher
import app.dispatch2.CallbackRouter
import app.observer.ObserverDispatcher
import app.session.AppSession
import app.ui2.HomePagerAdapter
import app.ui2.HomeViewModel2
import com.tormevan.instabook.app.MyApp
import app.binding.ActivityMainBinding
import com.tormevan.instabook.ui.base.BaseActivity
import app.support.ClickHandler

class MainActivity : BaseActivity() {

    companion object {
        const val startIndex: Int = 0x00
    }

    lateinit var viewModelProvider: ViewModelProvider.Factory

    val viewModel by lazy {
        ViewModelProvider(this,viewModelProvider).get(HomeViewModel2::class.java)
    }

    fun getMainViewModel(): HomeViewModel2 {
        return viewModel
    }

    lateinit var mainActivityBinding: ActivityMainBinding

    /**
     * Shared by the adapter and the last-page check, so with 4 pages the observers attach when
     * position 3 is selected.
     */
    val pageCount = 4

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        mainActivityBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mainActivityBinding.root)

        val appComponent = (application as MyApp).appComponent
        viewModelProvider = appComponent.viewModelFactories()

        val appSession = appComponent.sessionManager()
        val adapter = HomePagerAdapter(this,pageCount)
        mainActivityBinding.viewPager.adapter = adapter

        // Keeps one page on each side of the current one built and retained, instead of leaving
        // ViewPager2 to create pages only as they are needed.
        mainActivityBinding.viewPager.offscreenPageLimit = 1

        mainActivityBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Start observing and lock swiping once the last page is shown
                if(position == pageCount-1){
                    // The lazy view model is first created here at the earliest, which is after
                    // onCreate has set the factory. The observers follow this activity's
                    // lifecycle.
                    getMainViewModel().routeLiveData.observe(this@MainActivity, CallbackRouter(0X11, this@MainActivity))
                    getMainViewModel().dispatchLiveData.observe(this@MainActivity, ObserverDispatcher(0X0C, this@MainActivity))
                    getMainViewModel().callbackLiveData.observe(this@MainActivity, CallbackDispatcher(0X0A, this@MainActivity))
                    // Turns off swipe gestures, so the user cannot drag away from the last page;
                    // programmatic page changes still work.
                    mainActivityBinding.viewPager.isUserInputEnabled = false

                }
            }
        })
        // If appContent or its next entry is null, the chain yields null and the button shows
        // empty text.
        mainActivityBinding.btnMainNext.text = AppSession.appContent?.next?.localizedText
        mainActivityBinding.btnMainNext.setOnClickListener(ClickHandler(0X0B, this))

    }
}
