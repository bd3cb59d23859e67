/*
 * Shows a non-cancellable dialog asking the user to crop a picture, with localized title, message
 * and button text from AppSession.appContent. onCreateView inflates the layout and stores a
 * CoverItemBinding. onViewCreated reads that binding to set the texts and the button's click
 * handler. onStart sizes the window from AppSession's screen dimensions. The binding field links
 * these steps, so onViewCreated relies on onCreateView having succeeded.
 */
package app.imageedit.save;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;

import app.session.AppSession;
import addaddress.ClickDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.binding.CoverItemBinding;
import kotlin.Unit;

public final class CropInfoDialogFragment extends DialogFragment {
    public CoverItemBinding binding;
    public Function0<Unit> callback;
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable false, neither a back press nor an outside tap dismisses the dialog.
        setCancelable(false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (window != null) {
            // Transparent background and no title bar (feature 1, Window.FEATURE_NO_TITLE), as in
            // the add-text dialog; requestFeature has to come before the content is set.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.requestFeature(1);
        }
        return dialog;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_crop_info, container, false);
        // id tracks the current lookup so a failure names the missing view, for example
        // R.id.tvCropInfo when only that view is absent.
        int id = R.id.btnOk;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnOk);
        if (button != null) {
            id = R.id.tvCropInfo;
            TextView infoView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCropInfo);
            if (infoView != null) {
                id = R.id.tvCropInfoTitle;
                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvCropInfoTitle);
                if (titleView != null) {
                    CoverItemBinding bind = new CoverItemBinding(1, button, infoView, titleView, (ConstraintLayout) inflate);
                    this.binding = bind;
                    ConstraintLayout root = bind.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppSession.INSTANCE.getClass();
        // 85% of AppSession.screenWidth, truncated to int by setLayout. A value of 1000 gives 850.
        final double width = AppSession.screenWidth * 0.85d;
        final Dialog dialog = getDialog();
        final Window window = dialog != null ? dialog.getWindow() : null;
        final WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        // Keeps the window's current height from its attributes whenever a window exists. It falls
        // back to 40% of screenHeight only when there is none, for example 2000 gives 800. In that
        // case window2 is null too, so setLayout is skipped.
        final int height = attributes != null ? attributes.height : (int) (AppSession.screenHeight * 0.4d);
        Dialog dialog2 = getDialog();
        final Window window2 = dialog2 != null ? dialog2.getWindow() : null;
        if (window2 != null) {
            // Runs after super.onStart, which shows the dialog, so this size is applied to the
            // shown window.
            window2.setLayout((int) width, height);
        }
    }

    @Override
    public final void onViewCreated(final View view, final android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Builds a one-character string from a code point, using a surrogate pair if needed, and
        // appends it after the localized title.
        String str = new String(Character.toChars(9986));
        final CoverItemBinding coverItemBinding = this.binding;
        if (coverItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final AppCompatTextView emojiAppCompatTextView = (AppCompatTextView) coverItemBinding.titleText;
        final StringBuilder sb = new StringBuilder();
        AppSession.INSTANCE.getClass();
        // With appContent null, StringBuilder appends the text null, so the title reads null
        // followed by the symbol, while the other labels here show empty.
        sb.append(AppSession.appContent != null ? AppSession.appContent.pleaseCropPicture.getLocalizedText() : null);
        sb.append(str);
        emojiAppCompatTextView.setText(sb.toString());
        final CoverItemBinding coverItemBinding2 = this.binding;
        if (coverItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) coverItemBinding2.messageText).setText(AppSession.appContent != null ? AppSession.appContent.weDoNotEdit.getLocalizedText() : null);
        final CoverItemBinding coverItemBinding3 = this.binding;
        if (coverItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final MaterialButton materialButton = (MaterialButton) coverItemBinding3.button;
        AppSession.INSTANCE.getClass();
        materialButton.setText(AppSession.appContent != null ? AppSession.appContent.gotIt.getLocalizedText() : null);
        final CoverItemBinding coverItemBinding4 = this.binding;
        if (coverItemBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) coverItemBinding4.button).setOnClickListener(new ClickDispatcher(6, this));
    }

}
