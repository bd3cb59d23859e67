/*
 * Callbacks from the account screen: a tap on a settings item, and sign-out.
 */
package com.tormevan.instabook.ui.account;

import com.tormevan.instabook.model.SettingsListItem;

public interface AccountListener {
    void onItemClick(SettingsListItem item);

    void onSignOut();

}
