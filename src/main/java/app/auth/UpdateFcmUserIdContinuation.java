/*
 * Continuation that holds the progress of the suspending updateFcmUserID call on SignUpViewModel.
 * When the awaited work resumes, invokeSuspend stores the result and marks the label. It then
 * calls updateFcmUserID again with this object, so the call can continue from where it stopped.
 */
package app.auth;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.tormevan.instabook.ui.signup.SignUpViewModel", f = "SignUpViewModel.kt", l = 83, m = "updateFcmUserID")
public final class UpdateFcmUserIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SignUpViewModel viewModel;

    public UpdateFcmUserIdContinuation(SignUpViewModel viewModel, kotlin.coroutines.Continuation<? super UpdateFcmUserIdContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the resumption so the suspended call continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.updateFcmUserID(this.viewModel, this);
    }
}
