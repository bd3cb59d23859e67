/*
 * Makes a span in a sign-up fragment's text open its link inside the app: on click it trims
 * whitespace from the wrapped URLSpan's address and starts WebViewActivity with that address under
 * the webview_url extra.
 */
package app.auth;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.tormevan.instabook.ui.webview.WebViewActivity;

import kotlin.text.StringsKt;

public final class WebLinkSpan extends ClickableSpan {
    public final SignUpFragment fragment;
    public final URLSpan urlSpan;

    public WebLinkSpan(SignUpFragment signUpFragment, URLSpan span) {
        this.fragment = signUpFragment;
        this.urlSpan = span;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        // Trimming keeps leading or trailing spaces in the link from reaching the web view.
        String url = StringsKt.trim((CharSequence) this.urlSpan.getURL()).toString();
        SignUpFragment signUpFragment = this.fragment;
        int i = SignUpFragment.initialValue;
        Intent intent = new Intent(signUpFragment.requireContext(), WebViewActivity.class);
        intent.putExtra("webview_url", url);
        signUpFragment.startActivity(intent);
    }
}
