/*
 * Handles the result of a Facebook login started from the sign-up screen. A failure prints the
 * stack trace and shows the localized sign-up-failed message in the primary color. A success
 * switches the screen's view model out of sign-up mode and then launches a Facebook login task
 * through that view model. Cancelling does nothing.
 */
package app.auth;

import androidx.core.content.ContextCompat;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.ui.signup.SignUpActivity;

import app.session.AppSession;

import app.util.CoroutineUtils;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final SignUpActivity activity;

    public FacebookLoginCallback(SignUpActivity signUpActivity) {
        this.activity = signUpActivity;
    }

    @Override // com.facebook.FacebookCallback
    public void onCancel() {
    }

    @Override // com.facebook.FacebookCallback
    public void onError(FacebookException facebookException) {
        facebookException.printStackTrace();
        AppContent appContent = AppSession.appContent;
        // Null when no app content is loaded in the session, in which case the message is shown
        // with null text.
        String localizedText = appContent != null ? appContent.getSignUpFailed().getLocalizedText() : null;
        CoroutineUtils.showMessage(ContextCompat.getColor(this.activity, R.color.colorPrimary), this.activity, localizedText);
    }

    @Override // com.facebook.FacebookCallback
    public void onSuccess(LoginResult loginResult) {
        SignUpActivity signUpActivity = this.activity;
        int i = SignUpActivity.DEFAULT_ZERO;
        SignUpViewModel viewModel = signUpActivity.getViewModel();
        // Set before the task is launched, so the flag is already false when the task starts.
        viewModel.isSignUpMode = false;
        viewModel.launchDataLoad(new FacebookLoginTask(viewModel, null));
    }
}
