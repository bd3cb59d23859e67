/*
 * Observes a value and forwards it to one of two static activity handlers, chosen by the
 * construction index. Index 0 casts the value to Integer for onDownloadProgressChanged. Any other
 * index casts it to Boolean for onDraftSaved. A value of the wrong type throws ClassCastException,
 * while null passes through either cast.
 */
package com.tormevan.instabook.ui.imageSelector;

import androidx.lifecycle.Observer;

public final class ImageSelectFlagObserver implements Observer {
    // Selects which of the two handlers receives the value
    public final int caseIndex;
    public final ImageSelectActivity activity;

    public ImageSelectFlagObserver(ImageSelectActivity imageSelectActivity, int caseIndex){
        this.caseIndex=caseIndex;
        this.activity=imageSelectActivity;
    }
    @Override
    public final void onChanged(Object obj) {
        ImageSelectActivity activity = this.activity;
        if (caseIndex == 0) {
            ImageSelectActivity.onDownloadProgressChanged(activity, (Integer) obj);
        } else {
            ImageSelectActivity.onDraftSaved(activity, (Boolean) obj);
        }
    }
}
