/*
 * Handles clicks for the phone source option and the tabs, chosen by the construction index. Index
 * 0 passes the clicked view to the static onPhoneSourceClicked. Any other value moves the toggle
 * selector, then selects the tab, both using the clicked view's id, in the same way as the nonzero
 * path of ImageSelectClickListener.
 */
package com.tormevan.instabook.ui.imageSelector;

import android.view.View;

public final class ImageSelectOptionClickListener implements View.OnClickListener {
    // Selects which of the two click handlers runs
    public final int caseIndex;
    public final ImageSelectActivity activity;

    public ImageSelectOptionClickListener(ImageSelectActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                ImageSelectActivity.onPhoneSourceClicked(activity, view);
                break;
            default:
                ImageSelectActivity.Companion companion = ImageSelectActivity.Companion;
                activity.moveToggleSelector(view.getId());
                activity.selectTab(view.getId());
                break;
        }
    }
}
