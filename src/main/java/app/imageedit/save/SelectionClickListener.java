/*
 * Routes a click to a ProductImageAdapter listener callback, chosen by an integer code fixed at
 * construction. It mirrors AlternateSelectionClickListener with the outcomes inverted for most
 * codes. Codes 6 and 8 call onConfirm. Codes 0 to 5, 7, 9 to 13, and any value reaching the
 * default branch call onDismiss. Each instance keeps its adapter and code, so the action for a
 * button never changes after creation.
 */
package app.imageedit.save;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values outside 0 to 13 reach the default branch, which
     * dismisses.
     */
    public final int kind;

    /**
     * The adapter is not checked here. A null one fails only when clicked.
     */
    public SelectionClickListener(ProductImageAdapter productImageAdapter, int kind) {
        this.kind = kind;
        this.owner = productImageAdapter;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // The final fields are read once into locals for the switch.
        ProductImageAdapter productImageAdapter = this.owner;
        switch (kind) {
            case 0:
                // Throws NullPointerException naming the captured adapter if it is null, before
                // any callback runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            case 1: {
                int viewType = ProductImageAdapter.BabyElephantViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 2: {
                int viewType = ProductImageAdapter.BabySeasonsViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 3: {
                int viewType = ProductImageAdapter.BirthdayViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 4: {
                int viewType = ProductImageAdapter.FamilyMemoriesViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 5: {
                int viewType = ProductImageAdapter.FloralPatternViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 6: {
                int viewType = ProductImageAdapter.FriendsCoverViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                // Code 6 confirms, unlike most codes here.
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 7: {
                int viewType = ProductImageAdapter.AddTextViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 8: {
                int viewType = ProductImageAdapter.LoveMomViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                // Code 8 is the second code that confirms in this class.
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 9: {
                int viewType = ProductImageAdapter.OurDaughterViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 10: {
                int viewType = ProductImageAdapter.OurSonViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 11: {
                int viewType = ProductImageAdapter.SummerMemoriesViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 12: {
                int viewType = ProductImageAdapter.TravelCoverViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 13: {
                int viewType = ProductImageAdapter.WeddingDayViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            // Any unlisted code, such as 14 or -1, ends here and dismisses.
            default: {
                int viewType = ProductImageAdapter.YouMeViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
        }
    }

    /**
     * Adapter whose listener receives the callback. It is set once in the constructor.
     */
    public final ProductImageAdapter owner;
}
