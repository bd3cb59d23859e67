package app.observer;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity;

import callback.PendingCallback;
import kotlin.jvm.internal.Intrinsics;

/** Shared dialog button listener; {@code type} selects which action runs on {@code target}. */
public final class DialogDispatchClickListener implements DialogInterface.OnClickListener {
    /**
     * Type 0 expects an AccountLinkFragment. Every other value treats target as an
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
                AccountLinkFragment accountFragment = (AccountLinkFragment) target;
                int requestCode = AccountLinkFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // The content view is rebuilt with false and swapped in only when the fragment
                // currently has a dialog. The pending callback is resumed either way, unless it is
                // null.
                View createContentView = accountFragment.createContentView(false);
                Dialog contentDialog = accountFragment.getDialog();
                if (contentDialog != null) {
                    contentDialog.setContentView(createContentView);
                }
                PendingCallback pendingCallback = accountFragment.pendingCallback;
                if (pendingCallback != null) {
                    accountFragment.resumePendingCallback(pendingCallback);
                    return;
                }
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
