/*
 * Callbacks a host implements to receive sign-in, sign-up, navigation, privacy and terms events.
 */
package app.auth;

public interface SignUpListener {
    void onBackToLogin();

    void onPrivacyClicked();

    void onSignIn(String username, String password);

    void onSignUp(String firstName, String email, String password, String phoneNumber);

    void onSignUpSuccess();

    void onTermsClicked();
}
