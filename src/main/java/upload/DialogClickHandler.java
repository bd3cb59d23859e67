/*
 * Dialog button listener whose behaviour is chosen by the int given at construction. Code 0 treats
 * the stored object as an UploadActivity and sends it back, while any other value treats it as a
 * Function0 and runs it. The caller must pair each code with the matching object type, or the cast
 * throws.
 */
package upload;

import android.content.DialogInterface;

import com.tormevan.instabook.ui.upload.UploadActivity;

import kotlin.jvm.functions.Function0;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int str;
    public final Object actionType;

    public DialogClickHandler(int i, Object o) {
        this.str = i;
        this.actionType = o;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.str) {
            case 0: {
                UploadActivity activity = (UploadActivity) actionType;
                int startIndex = UploadActivity.START_INDEX;
                activity.onBackPressed();
                return;
            }
            default: {
                Function0 block = (Function0) actionType;
                block.invoke();
                return;
            }
        }
    }
}
