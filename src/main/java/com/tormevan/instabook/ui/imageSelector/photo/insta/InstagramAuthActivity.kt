/*
 * Runs an OAuth sign-in inside a WebView and hands the returned authorization code to the shared
 * AppSession. onCreate clears cookies and cache, configures the WebView and, when
 * AppSession.referrer is null, calls appRepo.fetchInstaSecretKey() before loading the authorize
 * URL that uses referrer as the redirect target. The WebViewClient watches each navigation; a URL
 * starting with referrer has its "code" query parameter stored in AppSession.installSource, and
 * the activity finishes with RESULT_OK. Any exception during setup is printed, reported to
 * CrashReporter and closes the activity.
 */
package com.tormevan.instabook.ui.imageSelector.photo.insta

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.binding.WebViewBinding
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import app.crash.CrashReporter
import kotlinx.coroutines.launch
import app.data.repo.AppRepo
import app.session.AppSession
import app.util.activityScope
import app.extensions.setupToolbar

class InstagramAuthActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_CODE = 0
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned first thing in onCreate, before the client or lifecycle callbacks can touch it.
     */
    private lateinit var instagramAuthActivityBinding: WebViewBinding
    lateinit var appRepo: AppRepo

    /**
     * Shared by every page load in this WebView, so its checks run on each navigation, not only
     * the first.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // The loader is visible only until the first page finishes. For example, on the login
            // page it is hidden and the title is copied into the toolbar; later pages skip this
            // block, so the title stays the first page's.
            if (instagramAuthActivityBinding.loader.visibility == View.VISIBLE) {
                instagramAuthActivityBinding.loader.visibility = View.INVISIBLE
                val toolbar = instagramAuthActivityBinding.toolbar.toolbarTitle
                toolbar.text = view?.title
            }
        }

        // Intercepts the OAuth redirect and keeps the returned authorization code.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

            val url = request?.url?.toString()
            // A URL starting with the session redirect target counts as the OAuth callback. Returning
            // true keeps the WebView from loading it.
            return if (url?.startsWith(AppSession.referrer ?: "", ignoreCase = false) == true) {
                val uri = Uri.parse(url)
                // Android's getQueryParameter returns null when "code" is absent, so installSource
                // can end up null even though RESULT_OK is still sent.
                AppSession.installSource = uri.getQueryParameter("code")
                setResult(Activity.RESULT_OK)
                finish()
                true
            } else
                false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instagramAuthActivityBinding = WebViewBinding.inflate(layoutInflater)
        setContentView(instagramAuthActivityBinding.root)
        // Dependencies come from the application's component, so the application must be a MyApp
        // or this cast throws.
        val provider = (application as MyApp).appComponent
        appRepo = AppRepo(
            provider.contextProvider.get(),
            provider.apiServiceProvider.get(),
            provider.gsonProvider.get(),
            provider.cartDao2Provider.get(),
            provider.cartDaoProvider.get(),
            provider.fileStorage()
        )

        setupToolbar(this, instagramAuthActivityBinding.toolbar.toolbar)
        instagramAuthActivityBinding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_close)
        instagramAuthActivityBinding.toolbar.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Passing null skips the completion callback. Clearing cookies means the authorize page
        // cannot reuse an earlier sign-in session.
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)

        instagramAuthActivityBinding.webView.clearHistory()
        instagramAuthActivityBinding.webView.clearCache(true)
        instagramAuthActivityBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        instagramAuthActivityBinding.webView.settings.useWideViewPort = true
        instagramAuthActivityBinding.webView.settings.loadWithOverviewMode = true
        instagramAuthActivityBinding.webView.settings.setSupportZoom(true)
        instagramAuthActivityBinding.webView.settings.builtInZoomControls = true
        instagramAuthActivityBinding.webView.settings.displayZoomControls = true
        instagramAuthActivityBinding.webView.settings.javaScriptEnabled = true
        instagramAuthActivityBinding.webView.webViewClient = webViewClient

        // The fetch and the page load share one try block, so a failed key fetch never loads the
        // page. Finishing without setResult leaves the caller with RESULT_CANCELED.
        activityScope(this).launch {
            try {
                if (AppSession.referrer == null) {
                    appRepo.fetchInstaSecretKey()
                }
                // The base address can be replaced through the "app.instagram.authUrl" system
                // property; otherwise the default host is used.
                instagramAuthActivityBinding.webView.loadUrl(System.getProperty("app.instagram.authUrl", "https://api.instagram.com/") + "oauth/authorize?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=${AppSession.referrer}&scope=user_profile,user_media&response_type=code")
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().record(e)
                finish()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending load before destroy() releases the WebView.
        instagramAuthActivityBinding.webView.stopLoading()
        instagramAuthActivityBinding.webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the WebView so its page work stops while the activity is in the
        // background.
        instagramAuthActivityBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        instagramAuthActivityBinding.webView.onResume()
    }
}
