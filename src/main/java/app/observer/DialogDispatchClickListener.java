package app.observer;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity;

import com.facebook.login.DeviceAuthDialog;
import kotlin.jvm.internal.Intrinsics;

/** Shared dialog button listener; {@code type} selects which action runs on {@code target}. */
public final class DialogDispatchClickListener implements DialogInterface.OnClickListener {
    /**
     * Type 0 expects a DeviceAuthDialog. Every other value treats target as an
     * ImageSelectActivity.
     */
    public final int type;
    public final Object target;

    public DialogDispatchClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                DeviceAuthDialog accountFragment = (DeviceAuthDialog) target;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // The library's dialog rebuilds its content and restarts the login itself; its
                // content view and request are private to it, so this copy closes the dialog.
                accountFragment.dismiss();
                return;
            default:
                // The pressed button is ignored, so any click finishes the activity.
                Activity imageSelectActivity = (ImageSelectActivity) target;
                ImageSelectActivity.Companion companion = ImageSelectActivity.Companion;
                Intrinsics.checkNotNullParameter(imageSelectActivity, "this$0");
                imageSelectActivity.finish();
                return;
        }
    }
}
