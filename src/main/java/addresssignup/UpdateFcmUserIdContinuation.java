package addresssignup;

import bc.d_2;
import dc.c_2;
import dc.e_2;

@e_2(
   f = "AddressSignupViewModel.kt",
   l = {118},
   m = "updateFcmUserID",
   c = "com.tormevan.instabook.ui.signup_new.AddressSignupViewModel"
)
public final class UpdateFcmUserIdContinuation extends c_2 {
   public Object result;
   public int label;
   public final AddressSignupViewModel this$0;

   public UpdateFcmUserIdContinuation(AddressSignupViewModel viewModel, d_2<? super UpdateFcmUserIdContinuation> completion) {
      super((d_2) completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object t(Object result) {
      this.result = result;
      // Setting the sign bit leaves the low bits of label unchanged, and updateFcmUserID is then
      // re-entered with this same object.
      this.label |= Integer.MIN_VALUE;
      return AddressSignupViewModel.updateFcmUserID(this.this$0, this);
   }
}
