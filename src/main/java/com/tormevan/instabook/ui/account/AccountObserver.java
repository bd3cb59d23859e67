/*
 * An Observer for AccountFragment where kind decides how each value is read. Kind 0 treats the
 * value as a login flag and passes it to AccountFragment.onLoggedInChanged. Any other kind treats
 * the value as a message string to show.
 */
package com.tormevan.instabook.ui.account;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.tormevan.instabook.R;

import app.util.CoroutineUtils;

public final class AccountObserver implements Observer<Object> {
    public final int kind;
    public final AccountFragment fragment;

    public AccountObserver(AccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        AccountFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                AccountFragment.onLoggedInChanged(fragment, (Boolean) value);
                return;
            default: {
                String message = (String) value;
                // A null message is ignored. Otherwise the view model is cleared first, and then
                // the message is shown tinted with the primary colour.
                if (message != null) {
                    fragment.getViewModel().clear();
                    Context context = fragment.requireContext();
                    Context colorContext = fragment.requireContext();
                    CoroutineUtils.showMessage(ContextCompat.getColor(colorContext, R.color.colorPrimary), context, message);
                }
                return;
            }
        }
    }
}
