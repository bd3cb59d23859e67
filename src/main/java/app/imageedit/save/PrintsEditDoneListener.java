/*
 * Two click actions on the prints edit screen. Code 0 sets a result of -1 with the product image
 * under "selected_photos", but only when imageEdited is true, and then always finishes. Any other
 * code launches PrintsEditSaveJob on the activity's lifecycle scope, so the job is cancelled if
 * the activity is destroyed.
 */
package app.imageedit.save;

import android.content.Intent;
import android.view.View;

import com.tormevan.instabook.ui.imageEdit.PrintsEditActivity;

public final class PrintsEditDoneListener implements View.OnClickListener {
    public final int kind;

    public PrintsEditDoneListener(PrintsEditActivity printsEditActivity, int kind) {
        this.kind = kind;
        this.activity = printsEditActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PrintsEditActivity printsEditActivity = this.activity;
        switch (kind) {
            case 0: {
                int stable = PrintsEditActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(printsEditActivity, "this$0");
                Intent intent = new Intent();
                // Without an edit no result is set before finish.
                if (printsEditActivity.imageEdited) {
                    intent.putExtra("selected_photos", printsEditActivity.productImage);
                    printsEditActivity.setResult(-1, intent);
                }
                printsEditActivity.finish();
                return;
            }
            default: {
                int stable = PrintsEditActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(printsEditActivity, "this$0");
                // Starts the save job immediately with an empty extra context, and the click
                // handler returns without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(printsEditActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrintsEditSaveJob(printsEditActivity, null));
                return;
            }
        }
    }

    public final PrintsEditActivity activity;
}
