package app.auth

/**
 * The email sign-in that SignUpActivity hands to SignUpViewModel.launchDataLoad once the email and
 * password have passed its checks. The user the server returns is stored as the session user.
 */
class SignUpLoginCoroutine(
    private val viewModel: SignUpViewModel,
    private val email: String?,
    private val password: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.userRepo.signIn(email!!, password)
    }
}
