package app.auth;

/**
 * Events from the login screen. They are the sign-up screen's events (sign in, Google, Facebook,
 * switching between the two screens), so the host of both fragments implements this one interface
 * and LoginFragment and SignUpFragment both find it in onAttach.
 */
public interface LoginListener extends SignUpListener {
}
