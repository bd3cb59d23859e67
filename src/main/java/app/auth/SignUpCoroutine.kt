package app.auth

/**
 * The email registration that SignUpActivity hands to SignUpViewModel.launchDataLoad once the
 * name, email, phone and password have passed its checks. The new user is stored as the session
 * user.
 */
class SignUpCoroutine(
    private val viewModel: SignUpViewModel,
    private val fullName: String,
    private val email: String?,
    private val phone: String,
    private val password: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        // UserRepo.signUp hands its four values to the register call in this order: name, email,
        // phone number, password.
        viewModel.userRepo.signUp(fullName, email!!, phone, password)
    }
}
