/*
 * A clickable span that stands in for a URLSpan in the fragment's privacy text. On click it trims
 * the URL and opens it through the fragment in WebViewActivity, passing it under the "webview_url"
 * extra.
 */
package addresssignup;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.tormevan.instabook.ui.webview.WebViewActivity;

import kotlin.text.StringsKt;

public final class LinkClickableSpan extends ClickableSpan {
    public final AddressSignupFragment fragment;
    public final URLSpan urlSpan;

    public LinkClickableSpan(AddressSignupFragment fragment, URLSpan urlSpan) {
        super();
        this.fragment = fragment;
        this.urlSpan = urlSpan;
    }

    @Override
    public final void onClick(View widget) {
        String url = urlSpan.getURL();
        // Removes leading and trailing whitespace, so a URL written with a trailing newline in the
        // HTML arrives as the bare address.
        String link = StringsKt.trim((CharSequence) url).toString();
        AddressSignupFragment fragment = this.fragment;
        // Open the link in the in-app web view
        Intent intent = new Intent(fragment.requireContext(), WebViewActivity.class);
        intent.putExtra("webview_url", link);
        fragment.startActivity(intent);
    }
}
