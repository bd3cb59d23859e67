package app.auth

import com.tormevan.instabook.model.request.SocialMediaSignInRequest

/**
 * The Google sign-in that SignUpActivity hands to SignUpViewModel.launchDataLoad: the request
 * built from the Google account goes to the social sign-in call, and the user the server returns
 * is stored as the session user.
 */
class SocialSignInCoroutine(
    private val viewModel: SignUpViewModel,
    private val request: SocialMediaSignInRequest
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.userRepo.socialMediaSignIn(request)
    }
}
