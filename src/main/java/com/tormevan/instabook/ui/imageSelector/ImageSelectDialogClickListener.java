/*
 * Handles a dialog button press for either of two screens, sharing one listener type through the
 * BaseActivity reference. Index 0 treats the held activity as an ImageSelectActivity and calls
 * showImageDownload(true). Any other index treats it as an UploadActivity and reloads its current
 * thumbnail. The dialog and the pressed button are ignored, so every button wired to this listener
 * acts the same.
 */
package com.tormevan.instabook.ui.imageSelector;

import android.content.DialogInterface;

import com.tormevan.instabook.ui.base.BaseActivity;
import com.tormevan.instabook.ui.upload.UploadActivity;

public final class ImageSelectDialogClickListener implements DialogInterface.OnClickListener {
    // 0 handles the image select screen, any other value the upload screen
    public final int caseIndex;
    public final BaseActivity activity;

    public ImageSelectDialogClickListener(BaseActivity baseActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                // The caller must pair index 0 with an ImageSelectActivity, or this cast throws
                // ClassCastException.
                ImageSelectActivity imageSelectActivity = (ImageSelectActivity) activity;
                ImageSelectActivity.Companion companion = ImageSelectActivity.Companion;
                imageSelectActivity.showImageDownload(true);
                return;
            default:
                // For the same reason, a nonzero index needs an UploadActivity.
                UploadActivity uploadActivity = (UploadActivity) activity;
                int startIndex = UploadActivity.START_INDEX;
                uploadActivity.loadCurrentThumbnail();
                return;
        }
    }
}
