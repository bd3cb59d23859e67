/*
 * When the dialog it is attached to is dismissed, calls the activity's static
 * onDownloadFragmentDismissed with the activity held since construction. The dialog argument is
 * not used.
 */
package com.tormevan.instabook.ui.imageSelector;

import android.content.DialogInterface;

public final class ImageSelectDismissListener implements DialogInterface.OnDismissListener {
    public final ImageSelectActivity activity;

    public ImageSelectDismissListener(ImageSelectActivity imageSelectActivity){
        this.activity=imageSelectActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ImageSelectActivity activity=this.activity;
        ImageSelectActivity.onDownloadFragmentDismissed(activity);
    }
}
