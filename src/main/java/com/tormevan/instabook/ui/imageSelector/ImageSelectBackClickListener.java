/*
 * Routes a view click to the image select activity, using the index fixed at construction. Index 0
 * passes the activity and the clicked view to the static onFacebookSourceClicked handler. Any
 * other value calls the activity's onBackPressed instead, and the clicked view is not used on that
 * path.
 */
package com.tormevan.instabook.ui.imageSelector;

import android.view.View;

public final class ImageSelectBackClickListener implements View.OnClickListener {
    // Selects which of the two click handlers runs
    public final int caseIndex;
    public final ImageSelectActivity activity;

    public ImageSelectBackClickListener(ImageSelectActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                ImageSelectActivity.onFacebookSourceClicked(activity, view);
                break;
            // Every nonzero index lands here, negative values included.
            default:
                ImageSelectActivity.Companion companion = ImageSelectActivity.Companion;
                activity.onBackPressed();
                break;
        }
    }
}
