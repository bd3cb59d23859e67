/*
 * Shows a dialog for entering a title, prefilled from its arguments, for a host that must
 * implement AddTextListener. Factory.newInstance stores the title and a product-type flag in the
 * arguments, and onAttach captures the host as listener. onCreateView inflates the layout and
 * builds the binding. onViewCreated fills the text field, sets localized labels from
 * AppSession.appContent and attaches the focus and click handlers. The binding field is the shared
 * state, so onViewCreated depends on onCreateView having run first.
 */
package app.imageedit.save;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.tormevan.instabook.R;

import app.binding.YouMeBinding;
import app.support.ClickHandler;
import app.session.AppSession;
import app.observer.ViewClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class AddTextDialogFragment extends DialogFragment {
    /**
     * Set in onAttach by casting the host context; a host that does not implement AddTextListener
     * fails there with ClassCastException.
     */
    public AddTextListener listener;
    /**
     * Null until onCreateView succeeds; every read in onViewCreated checks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public YouMeBinding binding;
    public static final int defaultValue = 0;

    public static final class Factory {

        /**
         * The keys title and product_type must match the ones read in onViewCreated; a null title
         * is rejected with an exception.
         */
        public static AddTextDialogFragment newInstance(String title, boolean producType) {
            Intrinsics.checkNotNullParameter(title, "title");
            AddTextDialogFragment addTextFragment = new AddTextDialogFragment();
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("title", title);
            bundle.putBoolean("product_type", producType);

            addTextFragment.setArguments(bundle);
            return addTextFragment;
        }
    }


    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent ARGB, so only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; requestFeature must run before the dialog
            // content is set, which is why it is done here before the dialog is returned.
            window2.requestFeature(1);
        }
        // Only outside taps are blocked; back-press cancellation keeps its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.listener = (AddTextListener) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own inflater rather than the argument and does not attach
        // to the container, leaving attachment to the fragment machinery.
        View view = getLayoutInflater().inflate(R.layout.layout_addtext_dialog, container, false);
        // id always holds the view currently being looked up, so a failed lookup names that view;
        // if only btnSave is missing, id is R.id.btnSave at the throw.
        int id = R.id.btnCancel;
        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (cancelButton != null) {
            id = R.id.btnSave;
            MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSave);
            if (saveButton != null) {
                id = R.id.etAddText;
                TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etAddText);
                if (editText != null) {
                    id = R.id.llBtnLay;
                    LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBtnLay);
                    if (buttonLayout != null) {
                        id = R.id.tvAddTextMessage;
                        TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddTextMessage);
                        if (messageView != null) {
                            id = R.id.tvAddTextTitle;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddTextTitle);
                            if (titleView != null) {
                                // The layout's root must be a ConstraintLayout or this cast fails.
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new YouMeBinding(root, cancelButton, saveButton, editText, buttonLayout,
                                        messageView, titleView);
                                Intrinsics.checkNotNullExpressionValue(root, "addTextFragmentBinding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some findChildViewById returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Missing arguments or a missing title give an empty string, so the field starts blank.
        Bundle args = getArguments();
        String title = args != null ? args.getString("title") : null;
        if (title == null) {
            title = "";
        }

        YouMeBinding youMeBinding = this.binding;
        if (youMeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addTextFragmentBinding");
            throw null;
        }

        ((TextInputEditText) youMeBinding.editText).setText(title);
        YouMeBinding youMeBinding2 = this.binding;
        if (youMeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addTextFragmentBinding");
            throw null;
        }

        TextInputEditText textInputEditText = (TextInputEditText) youMeBinding2.editText;
        // Puts the cursor after the prefilled text: the title Summer has length 6, so the cursor
        // sits after its final r.
        textInputEditText.setSelection(title.length());


        YouMeBinding youMeBinding3 = this.binding;
        if (youMeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addTextFragmentBinding");
            throw null;
        }

        ((TextInputEditText) youMeBinding3.editText).setOnFocusChangeListener(new SoftInputFocusListener(this));

        YouMeBinding youMeBinding4 = this.binding;
        if (youMeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addTextFragmentBinding");
            throw null;
        }

        MaterialButton materialButton = (MaterialButton) youMeBinding4.cancelButton;
        AppSession.INSTANCE.getClass();

        // When appContent is null, each label here becomes null, which a TextView shows as empty.
        String localizedText = AppSession.appContent != null ? AppSession.appContent.cancel.getLocalizedText() : null;
        materialButton.setText(localizedText);

        YouMeBinding youMeBinding5 = this.binding;
        if (youMeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addTextFragmentBinding");
            throw null;
        }
        ((MaterialButton) youMeBinding5.cancelButton).setOnClickListener(new ViewClickDispatcher(8, this));

        // Defaults to false when there are no arguments; true picks the album-cover message below,
        // false the bottom-of-page title message.
        boolean isPrintable = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            isPrintable = arguments.getBoolean("product_type");
        }
        if (isPrintable) {
            YouMeBinding youMeBinding6 = this.binding;
            if (youMeBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addTextFragmentBinding");
                throw null;
            }

            TextView textView = youMeBinding6.messageText;
            textView.setText(AppSession.appContent != null ? AppSession.appContent.albumCoverTitleEditMsg.getLocalizedText() : null);
        } else {
            YouMeBinding youMeBinding7 = this.binding;
            if (youMeBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addTextFragmentBinding");
                throw null;
            }

            TextView textView2 = youMeBinding7.messageText;
            textView2.setText(AppSession.appContent != null ? AppSession.appContent.titlePrintedBottomOfThePage.getLocalizedText() : null);
        }

        YouMeBinding youMeBinding8 = this.binding;
        if (youMeBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addTextFragmentBinding");
            throw null;
        }

        ((TextView) youMeBinding8.titleText).setText(AppSession.appContent != null ? AppSession.appContent.getAddTitle().getLocalizedText() : null);

        YouMeBinding youMeBinding9 = this.binding;
        if (youMeBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addTextFragmentBinding");
            throw null;
        }

        ((MaterialButton) youMeBinding9.saveButton).setText(AppSession.appContent != null ? AppSession.appContent.getSave().getLocalizedText() : null);

        YouMeBinding youMeBinding10 = this.binding;
        if (youMeBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addTextFragmentBinding");
            throw null;
        }

        ((MaterialButton) youMeBinding10.saveButton).setOnClickListener(new ClickHandler(6, this));
    }

    public static final int $stable = 0;

    /**
     * The same as Factory.newInstance, for callers that name the fragment class.
     */
    public static AddTextDialogFragment newInstance(String title, boolean productType) {
        return Factory.newInstance(title, productType);
    }
}
