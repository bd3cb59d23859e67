/*
 * Sends a button click to one of two static handlers on the image select activity, chosen by the
 * index given at construction. Index 0 calls onGoogleSourceClicked with the clicked view. Any
 * other value calls onNextClicked, which receives only the activity.
 */
package com.tormevan.instabook.ui.imageSelector;

import android.view.View;

public final class ImageSelectButtonClickListener implements View.OnClickListener {
    // Selects which of the two click handlers runs
    public final int caseIndex;
    public final ImageSelectActivity activity;
    public ImageSelectButtonClickListener(ImageSelectActivity imageSelectActivity, int caseIndex) {
        this.caseIndex=caseIndex;
        this.activity=imageSelectActivity;
    }

    @Override
    public final void onClick(View view) {
        if (caseIndex == 0){
            ImageSelectActivity.onGoogleSourceClicked(this.activity,view);
        }else{
            ImageSelectActivity.onNextClicked(this.activity);
        }
    }
}
