/*
 * Observes a value and forwards it to one of two static activity handlers, chosen by the
 * construction index. Index 0 casts the value to String and updates the album title. Any other
 * index passes it as a raw ArrayList to onPhotosSelected, so the type of its elements is not
 * checked here.
 */
package com.tormevan.instabook.ui.imageSelector;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class ImageSelectObserver implements Observer {
    // Selects which of the two handlers receives the value
    public final int caseIndex;
    public final ImageSelectActivity activity;

    public ImageSelectObserver(ImageSelectActivity imageSelectActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = imageSelectActivity;
    }
    @Override
    public final void onChanged(Object obj) {
        ImageSelectActivity activity=this.activity;
        if (caseIndex == 0){

            ImageSelectActivity.updateAlbumTitle(activity, (String) obj);
        }else{
            ImageSelectActivity.onPhotosSelected(activity, (ArrayList)obj);
        }
    }
}
