package app.auth

import kotlin.coroutines.Continuation

/**
 * The Facebook sign-in after a successful Facebook login (FacebookLoginCallback.onSuccess): the
 * profile of the new Facebook session is read through the Graph API and sent to the social
 * sign-in call. The continuation argument is unused; the callback passes null.
 */
class FacebookLoginTask(
    private val viewModel: SignUpViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.userRepo.faceBookSignIn()
    }
}
