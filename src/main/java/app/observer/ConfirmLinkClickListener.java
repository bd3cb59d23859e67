/*
 * Dialog button listener that finishes an account link: the constructor captures the user id,
 * permissions, access token and date range, and a click hands them as captured to the fragment's
 * completeLinking.
 */
package app.observer;

import android.content.DialogInterface;

import java.util.Date;

public final class ConfirmLinkClickListener implements DialogInterface.OnClickListener {
    public final AccountLinkFragment fragment;
    public final String userId;
    public final AccountLinkFragment.PermissionSet permissions;
    public final String accessToken;
    public final Date startDate;
    public final Date endDate;

    public ConfirmLinkClickListener(AccountLinkFragment fragment, String userId, AccountLinkFragment.PermissionSet permissions, String accessToken, Date startDate, Date endDate) {
        this.fragment = fragment;
        this.userId = userId;
        this.permissions = permissions;
        this.accessToken = accessToken;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int requestCode = AccountLinkFragment.REQUEST_CODE;
        // The button index is not read, so any button wired to this listener completes the link.
        this.fragment.completeLinking(this.userId, this.permissions, this.accessToken, this.startDate, this.endDate);
    }
}
