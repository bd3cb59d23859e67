/*
 * Handles clicks on the image select screen in one of two ways, chosen by the construction index.
 * Index 0 toggles the intro checkbox through a static handler. Any other value moves the toggle
 * selector to the clicked view's id, then selects the tab with that same id.
 */
package com.tormevan.instabook.ui.imageSelector;

import android.view.View;

public final class ImageSelectClickListener implements View.OnClickListener {
    // Selects which of the two click handlers runs
    public final int caseIndex;
    public final ImageSelectActivity activity;


    public ImageSelectClickListener(ImageSelectActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                ImageSelectActivity.toggleIntroCheckbox(activity);
                break;
            default:
                ImageSelectActivity.Companion companion = ImageSelectActivity.Companion;
                // The selector is moved before the tab is selected, and both calls get the clicked
                // view's id, so the clicked view must be one of the tab views.
                activity.moveToggleSelector(view.getId());
                activity.selectTab(view.getId());
                break;
        }
    }
}
