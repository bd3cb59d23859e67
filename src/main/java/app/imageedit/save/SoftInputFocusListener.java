/*
 * When the add-text field gains focus, sets the dialog window's soft input mode to 5,
 * WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard is shown.
 */
package app.imageedit.save;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class SoftInputFocusListener implements View.OnFocusChangeListener {
    public final AddTextDialogFragment fragment;

    public SoftInputFocusListener(AddTextDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultValue = AddTextDialogFragment.defaultValue;
        AddTextDialogFragment dialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        // Losing focus changes nothing; the mode stays as last set.
        if (!hasFocus) {
            return;
        }
        Dialog dialog = dialogFragment.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        // A missing dialog or window is skipped without error.
        if (window == null) {
            return;
        }
        window.setSoftInputMode(5);
    }
}
