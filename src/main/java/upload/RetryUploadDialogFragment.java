/*
 * Non-cancellable dialog shown when some uploads fail: it builds its view binding by hand, sizes
 * itself from the screen dimensions stored in AppSession, and fills its texts from the localized
 * content held there. The caller sets failedCount, totalCount and retryAction before showing it.
 * The counts feed the summary message, and the retry button is given a ClickHandler bound to this
 * fragment.
 */
package upload;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import app.binding.RetryUploadDialogBinding;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;

import app.session.AppSession;

import app.support.ClickHandler;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

import java.util.Locale;

/**
 * DialogFragment to display retry dialog when uploads fails.
 */
public final class RetryUploadDialogFragment extends DialogFragment {
  /**
   * Assigned in onCreateView and read in onViewCreated, so it stays null until the view has been
   * inflated.
   */
  public RetryUploadDialogBinding binding;
  /**
   * Set by the caller before the dialog is shown; left at 0, they format as 0 succeeded out of 0
   * with 0 failed.
   */
  public int failedCount, totalCount;
  public static final int DEFAULT_INT = 0;

  public Function0<Unit> retryAction;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    final Window window = dialog.getWindow();
    if (window != null) {
      // A transparent window background leaves the inflated layout to draw everything the user
      // sees.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    final Window dWindow = dialog.getWindow();
    if (dWindow != null) {
      // Feature 1 is Window.FEATURE_NO_TITLE, which removes the title bar; it has to be requested
      // before the dialog content is set.
      dWindow.requestFeature(1);
    }

    // Neither the back key nor a tap outside dismisses the dialog, so the user has to act through
    // the button.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Each required child is looked up in turn; the first one that is missing leaves its id in id
    // and falls through to the exception at the end.
    final View inflate = inflater.inflate(R.layout.fragment_retry_upload_dialog, container, false);
    // Id of the view currently looked up, reported if it is missing.
    int id = R.id.btnRetry;
    final View viewById = ViewBindings.findChildViewById(inflate, id);
    if (viewById != null) {
      final MaterialButton btnRetryView = (MaterialButton) viewById;
      id = R.id.ivRetry;
      final View viewById2 = ViewBindings.findChildViewById(inflate, id);
      if (viewById2 != null) {
        final ImageView ivRetryView = (ImageView) viewById2;
        id = R.id.tvCountDesc;
        final View viewById3 = ViewBindings.findChildViewById(inflate, id);
        if (viewById3 != null) {
          final TextView tvCountDescView = (TextView) viewById3;
          id = R.id.tvRetry;
          final View viewById4 = ViewBindings.findChildViewById(inflate, id);
          if (viewById4 != null) {
            final TextView tvRetryView = (TextView) viewById4;
            id = R.id.tvRetryTitle;
            final View viewById5 = ViewBindings.findChildViewById(inflate, id);
            if (viewById5 != null) {
              final AppCompatTextView tvRetryTitleView = (AppCompatTextView) viewById5;
              final ConstraintLayout root = (ConstraintLayout) inflate;
              this.binding =
                  new RetryUploadDialogBinding(
                      root,
                      btnRetryView,
                      ivRetryView,
                      tvCountDescView,
                      tvRetryView,
                      tvRetryTitleView);
              return root;
            }
          }
        }
      }
    }

    // Turns the missing id into its full resource name so the message identifies the absent view.
    final String missingId = inflate.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void onStart() {
    super.onStart();
    // Width is 90% of the stored screen width, e.g. 1080 px gives 972 after truncation.
    double width = AppSession.screenWidth * 0.9;
    int height;
    final Dialog dialog = this.getDialog();
    if (dialog != null) {
      final Window window = dialog.getWindow();
      if (window != null) {
        final WindowManager.LayoutParams attributes = window.getAttributes();
        if (attributes != null) {
          // When the window attributes exist, their current height is kept; only when the dialog,
          // window or attributes are missing is 65% of the screen height used, e.g. 2400 px gives
          // 1560.
          height = attributes.height;
        } else {
          height = (int) (AppSession.screenHeight * 0.65);
        }
      } else {
        height = (int) (AppSession.screenHeight * 0.65);
      }
    } else {
      height = (int) (AppSession.screenHeight * 0.65);
    }

    final Dialog dialog1 = this.getDialog();
    if (dialog1 != null) {
      final Window window = dialog1.getWindow();
      if (window != null) {
        window.setLayout((int) width, height);
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Each text comes from AppSession.appContent; when that is null, setText receives null and the
    // view shows empty text.
    AppCompatTextView emojiAppCompatTextView = (AppCompatTextView) binding.tvRetryTitle;

    final AppContent appContent = AppSession.appContent;
    String localizedText = null;

    if (appContent != null) {
      final LanguageItem uploadFailed = appContent.uploadFailed;
      localizedText = uploadFailed.getLocalizedText();
    }

    emojiAppCompatTextView.setText(localizedText);
    String localizedText1 = null;
    // Set error uploading images message.
    final AppContent appContent1 = AppSession.appContent;
    if (appContent1 != null) {
      final LanguageItem errorUploadingImages = appContent1.errorUploadingImages;
      localizedText1 = errorUploadingImages.getLocalizedText();
    }

    binding.tvRetry.setText(localizedText1);
    final AppContent str2 = AppSession.appContent;

    if (str2 != null) {
      // Set failed message.
      final LanguageItem retryPartialUpload = str2.retryPartialUpload;
      final String errorRetryMsg = retryPartialUpload.getLocalizedText();
      if (errorRetryMsg != null) {
        // The arguments are succeeded, total and failed, e.g. totalCount 10 and failedCount 3 give
        // 7, 10, 3; Locale.ENGLISH keeps the digits Latin regardless of the device locale. The
        // label stays unchanged if the content or the message is null.
        final String stringFinal =
            String.format(
                Locale.ENGLISH,
                errorRetryMsg,
                totalCount - failedCount,
                totalCount,
                failedCount);
        binding.tvCountDesc.setText(stringFinal);
      }
    }

    MaterialButton btnRetry = (MaterialButton) binding.btnRetry;
    final AppContent appContent2 = AppSession.appContent;
    String localizedText2;

    if (appContent2 != null) {
      LanguageItem retryUpload = appContent2.retryUpload;
      localizedText2 = retryUpload.getLocalizedText();
    } else {
      localizedText2 = null;
    }

    btnRetry.setText(localizedText2);

    MaterialButton btnRetryLocal = (MaterialButton) binding.btnRetry;
    // Clicks are routed to ClickHandler with code 18 and this fragment as its target.
    btnRetryLocal.setOnClickListener(
        new ClickHandler(18, this));
  }
}
