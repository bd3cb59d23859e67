package app.changepassword

import kotlin.coroutines.Continuation

/**
 * The change-password call with the current, new and confirmed password the user typed; the
 * server's answer goes to successLiveData. The continuation argument is unused; the caller passes
 * null.
 */
class ChangePasswordRequest(
    private val viewModel: ChangePasswordViewModel,
    private val currentPassword: String,
    private val newPassword: String,
    private val confirmPassword: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.successLiveData.value =
            viewModel.userRepo.changePassword(currentPassword, newPassword, confirmPassword)
    }
}
