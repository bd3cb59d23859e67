package app.auth;

@dc.e_2(c = "com.tormevan.instabook.ui.signup.SignUpViewModel", f = "SignUpViewModel.kt", l = 83, m = "updateFcmUserID")
public final class UpdateFcmUserIdContinuation extends dc.c_2 {
    public Object result;
    public int label;
    public final SignUpViewModel viewModel;

    public UpdateFcmUserIdContinuation(SignUpViewModel viewModel, bc.d_2<? super UpdateFcmUserIdContinuation> continuation) {
        super((bc.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        // Flag the resumption so the suspended call continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.updateFcmUserID(this.viewModel, this);
    }
}
