/*
 * Makes AccountFragment reload its settings when the preference under pref_user_key changes;
 * changes to other keys are ignored.
 */
package com.tormevan.instabook.ui.account;

import android.content.SharedPreferences;

public final class AccountPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AccountFragment fragment;

    public AccountPreferenceListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        AccountFragment fragment = this.fragment;
        // Calling equals on the literal lets a null key fail the match instead of throwing.
        if ("pref_user_key".equals(key)) {
            fragment.refreshSettings();
        }
    }
}
