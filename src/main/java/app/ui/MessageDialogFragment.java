/*
 * Dialog fragment that shows a message passed in its arguments, with an OK button. onCreate reads
 * the message, onCreateView inflates and binds the layout, onViewCreated fills in the text, the
 * button label from the session's app content and a click handler, and onStart sizes the window to
 * 80% of the screen width. The window gets a transparent background and no title bar.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;

import addaddress.ClickDispatcher;

import app.session.AppSession;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import app.binding.AlertBinding;

public final class MessageDialogFragment extends DialogFragment {
    /**
     * Set only by onCreateView; onViewCreated throws if it is still null.
     */
    public AlertBinding alertBinding;
    /**
     * Read from the "message" argument; it stays null when no arguments were given, and the text
     * view is then set to null.
     */
    public String message;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = dialog.getWindow();
        if (window2 == null) {
            return dialog;
        }
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before the window's content
        // is set.
        window2.requestFeature(1);
        return dialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.message = arguments.getString("message");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.layout_photoselection_alert, viewGroup, false);
        // viewId follows the lookup in progress, so the exception below names the first view that
        // was not found: btnOk if the button is missing, otherwise tvAlertMessage.
        int viewId = R.id.btnOk;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnOk);
        if (materialButton != null) {
            viewId = R.id.tvAlertMessage;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
            if (textView != null) {
                AlertBinding alertBinding = new AlertBinding((LinearLayout) inflate, materialButton, textView);
                this.alertBinding = alertBinding;
                LinearLayout linearLayout = (LinearLayout) alertBinding.root;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "alertBinding.root");
                return linearLayout;
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppSession.INSTANCE.getClass();
        // With a screen width of 1080 the dialog is 864 pixels wide; the cast in setLayout drops
        // any fraction.
        double dialogWidth = 0.8d * AppSession.screenWidth;
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
        int height;
        // The window's current height is kept; the 40% of screen height is used only when the
        // window's attributes are unavailable.
        if (layoutParams != null) {
            height = layoutParams.height;
        } else {
            height = (int) (AppSession.screenHeight * 0.4);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 == null) {
            return;
        }
        Window window2 = dialog2.getWindow();
        if (window2 == null) {
            return;
        }
        window2.setLayout((int) dialogWidth, height);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        AlertBinding alertBinding = this.alertBinding;
        if (alertBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertBinding");
            throw null;
        }
        ((TextView) alertBinding.tvAlertMessage).setText(this.message);
        AlertBinding alertBinding2 = this.alertBinding;
        if (alertBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertBinding");
            throw null;
        }
        MaterialButton materialButton = (MaterialButton) alertBinding2.btnOk;
        AppSession.INSTANCE.getClass();
        AppContent appContent = AppSession.appContent;
        // Without app content the button label is set to null.
        materialButton.setText(appContent == null ? null : appContent.getOk().getLocalizedText());
        AlertBinding alertBinding3 = this.alertBinding;
        if (alertBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertBinding");
            throw null;
        }
        ((MaterialButton) alertBinding3.btnOk).setOnClickListener(new ClickDispatcher(2, this));
    }
}
