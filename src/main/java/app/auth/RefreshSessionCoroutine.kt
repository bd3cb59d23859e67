package app.auth

/**
 * The Facebook sign-in with a Facebook session that is still active, so no Facebook login is shown:
 * the profile is read through the Graph API and sent to the social sign-in call.
 */
class RefreshSessionCoroutine(private val viewModel: SignUpViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.userRepo.faceBookSignIn()
    }
}
