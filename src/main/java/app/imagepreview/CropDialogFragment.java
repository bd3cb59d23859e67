/*
 * Shows a dialog with two texts and two buttons whose wording comes from AppSession.appContent.
 * onCreateDialog strips the window background and requests a window feature, onCreateView inflates
 * the layout and stores its views in binding, onStart sizes the window from screen sizes kept in
 * AppSession, and onViewCreated fills all four views and wires both buttons. onViewCreated depends
 * on binding having been set in onCreateView; each of its reads throws when binding is still null.
 */
package app.imagepreview;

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

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.ui.account.AccountClickListener;

import app.binding.CoverTitleBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.observer.ViewClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import app.session.AppSession;

public final class CropDialogFragment extends DialogFragment {
    public static final int INITIAL_INDEX = 0;
    /**
     * Set only by onCreateView; onViewCreated throws UninitializedPropertyAccessException if it
     * reads it while null.
     */
    public CoverTitleBinding binding;
    public Function0<Unit> viewModelHolder;

    /**
     * Takes the dialog from DialogFragment and adjusts its window before returning it; a dialog
     * without a window is returned unchanged.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // A color of 0 has zero alpha, making the window background transparent so only the
            // inflated layout draws.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // Window features must be requested before content is added, so this is done here at
            // creation rather than later.
            window2.requestFeature(1);
        }
        return dialog;
    }

    /**
     * Inflates the layout without attaching it, then looks up four required children in order; all
     * must exist for binding to be built and its root returned.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_crop_dialog, viewGroup, false);
        // i always holds the id being looked up, so when a lookup returns null the error below
        // names that exact view.
        int i = R.id.btnNegative;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
        if (materialButton != null) {
            i = R.id.btnPositive;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
            if (materialButton2 != null) {
                i = R.id.tvCropInfo;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    i = R.id.tvCropTitle;
                    AppCompatTextView emojiAppCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                    if (emojiAppCompatTextView != null) {
                        // binding is assigned before the root is returned, so onViewCreated, which
                        // runs after this returns, finds it set.
                        this.binding = new CoverTitleBinding((ConstraintLayout) inflate, materialButton, materialButton2, textView, emojiAppCompatTextView);
                        ConstraintLayout root = this.binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached when any of the four views is missing; resolves the id to its resource name and
        // throws NullPointerException with it.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets the dialog window to 90% of AppSession.screenWidth, e.g. 972 for 1080, and keeps the
     * window's current height; only when the attributes cannot be read does it fall back to 65% of
     * AppSession.screenHeight.
     */
    @Override
    public final void onStart() {
        super.onStart();
        AppSession appSession = AppSession.INSTANCE;
        appSession.getClass();
        // The later cast to int truncates, so 0.9 of 1081 gives 972.
        double width = AppSession.screenWidth * 0.9d;
        WindowManager.LayoutParams layoutParams = null;
        Dialog L0 = getDialog();
        if (L0 != null) {
            Window window = L0.getWindow();
            if (window != null) {
                layoutParams = window.getAttributes();
            }
        }
        int height;
        if (layoutParams != null) {
            height = layoutParams.height;
        } else {
            appSession.getClass();
            height = (int) (AppSession.screenHeight * 0.65d);
        }
        Dialog L02 = getDialog();
        // With no dialog or window there is nothing to size, so the method returns quietly.
        if (L02 == null) {
            return;
        }
        Window window2 = L02.getWindow();
        if (window2 == null) {
            return;
        }
        window2.setLayout((int) width, height);
    }

    /**
     * Fills the four bound views with localized strings and attaches click listeners to both
     * buttons; each step re-reads binding and throws if onCreateView never set it.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        CoverTitleBinding coverTitleBinding = this.binding;
        if (coverTitleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // emojiLabel is cast to AppCompatTextView, so binding must hold that type there or the
        // cast throws ClassCastException.
        TextView textView = (AppCompatTextView) coverTitleBinding.emojiLabel;
        AppSession appSession = AppSession.INSTANCE;
        appSession.getClass();
        AppContent appContent = AppSession.appContent;
        String str = null;
        String localizedText = null;
        // When AppSession.appContent is null the view text is set to null and nothing throws; when
        // it exists but this entry was never initialized, it throws instead.
        if (appContent != null) {
            LanguageItem languageItem = appContent.didYouCropPicTitle;
            if (languageItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("didYouCropPicTitle");
                throw null;
            }
            localizedText = languageItem.getLocalizedText();
        }
        textView.setText(localizedText);
        CoverTitleBinding coverTitleBinding2 = this.binding;
        if (coverTitleBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = coverTitleBinding2.titleView;
        appSession.getClass();
        AppContent appContent2 = AppSession.appContent;
        String localizedText2 = null;
        if (appContent2 != null) {
            LanguageItem languageItem2 = appContent2.didYouCropPicDescription;
            if (languageItem2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("didYouCropPicDescription");
                throw null;
            }
            localizedText2 = languageItem2.getLocalizedText();
        }
        textView2.setText(localizedText2);
        CoverTitleBinding coverTitleBinding3 = this.binding;
        if (coverTitleBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton materialButton = (MaterialButton) coverTitleBinding3.secondaryButton;
        appSession.getClass();
        AppContent appContent3 = AppSession.appContent;
        String localizedText3 = null;
        if (appContent3 != null) {
            LanguageItem languageItem3 = appContent3.cropPicTitle1;
            if (languageItem3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cropPicTitle1");
                throw null;
            }
            localizedText3 = languageItem3.getLocalizedText();
        }
        materialButton.setText(localizedText3);
        CoverTitleBinding coverTitleBinding4 = this.binding;
        if (coverTitleBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton materialButton2 = (MaterialButton) coverTitleBinding4.primaryButton;
        appSession.getClass();
        AppContent appContent4 = AppSession.appContent;
        if (appContent4 != null) {
            LanguageItem languageItem4 = appContent4.cropPicTitle2;
            if (languageItem4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cropPicTitle2");
                throw null;
            }
            str = languageItem4.getLocalizedText();
        }
        materialButton2.setText(str);
        CoverTitleBinding coverTitleBinding5 = this.binding;
        if (coverTitleBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) coverTitleBinding5.secondaryButton).setOnClickListener(new AccountClickListener(6, this));
        CoverTitleBinding coverTitleBinding6 = this.binding;
        if (coverTitleBinding6 != null) {
            ((MaterialButton) coverTitleBinding6.primaryButton).setOnClickListener(new ViewClickDispatcher(9, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
