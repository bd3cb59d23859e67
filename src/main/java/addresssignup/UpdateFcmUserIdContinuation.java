/*
 * Holds the suspended state of AddressSignupViewModel.updateFcmUserID: the last result and a
 * label. On resume it stores the result, flags the label and calls updateFcmUserID again with
 * itself.
 */
package addresssignup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "AddressSignupViewModel.kt",
   l = {118},
   m = "updateFcmUserID",
   c = "com.tormevan.instabook.ui.signup_new.AddressSignupViewModel"
)
public final class UpdateFcmUserIdContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AddressSignupViewModel this$0;

   public UpdateFcmUserIdContinuation(AddressSignupViewModel viewModel, Continuation<? super UpdateFcmUserIdContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in the sign bit keeps the lower bits intact while marking the next call as a
      // resumption rather than a fresh start.
      this.label |= Integer.MIN_VALUE;
      return AddressSignupViewModel.updateFcmUserID(this.this$0, this);
   }
}
