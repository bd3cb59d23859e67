/*
 * Inflates the web view screen and binds its loader layout, embedded toolbar and WebView; the
 * inflate factory checks each child in order and throws on the first missing ID, and the
 * constructor only stores the results.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.tormevan.instabook.R;

import androidx.viewbinding.ViewBindings;
import app.binding.LayoutToolbarBinding;

public final class WebViewBinding {
  public final RelativeLayout root;

  public final RelativeLayout loader;

  public final LayoutToolbarBinding toolbar;

  public final WebView webView;

  public WebViewBinding(RelativeLayout root, RelativeLayout loader,
      LayoutToolbarBinding toolbar, WebView webView) {
    this.root = root;
    this.loader = loader;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  // Inflates the web view screen without a parent and looks up its required child views.
  public static WebViewBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from its XML layout_
    // attributes and stays unattached.
    View rootView = inflater.inflate(R.layout.activity_webview, null, false);
    int id;
    missingId: {
      id = R.id.loader;
      RelativeLayout loader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.toolbarLay;
      // The toolbar is found as a plain View and passed to LayoutToolbarBinding.bind, so that
      // class, not this one, resolves the toolbar's own child views.
      View toolbarLay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLay == null) {
        break missingId;
      }
      LayoutToolbarBinding toolbar = LayoutToolbarBinding.bind(toolbarLay);

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding((RelativeLayout) rootView, loader, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
