package com.tormevan.instabook.ui.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import app.binding.LayoutToolbarBinding
import app.extensions.setupToolbar
import com.tormevan.instabook.R
import com.tormevan.instabook.ui.base.BaseActivity

/**
 * Shows one web page inside the app: the privacy policy and terms from the account screen, and the
 * links of the sign-up texts. The page address comes in the "webview_url" extra; the toolbar shows
 * the page's title once it has loaded.
 */
class WebViewActivity : BaseActivity() {

    lateinit var toolbarLay: LayoutToolbarBinding
    lateinit var webView: WebView
    lateinit var loader: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        toolbarLay = LayoutToolbarBinding.bind(findViewById<View>(R.id.toolbarLay)!!)
        webView = findViewById<WebView>(R.id.webView)!!
        loader = findViewById<RelativeLayout>(R.id.loader)!!

        setupToolbar(toolbarLay.toolbar)
        toolbarLay.toolbar.setNavigationOnClickListener { finish() }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loader.visibility = View.GONE
                toolbarLay.title.text = view?.title
            }
        }

        val url = intent.getStringExtra(EXTRA_URL)
        if (url != null) {
            loader.visibility = View.VISIBLE
            webView.loadUrl(url)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back goes through the pages opened inside the view before it leaves the screen.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The extra holding the address of the page to show. */
        const val EXTRA_URL = "webview_url"
    }
}
