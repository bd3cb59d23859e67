/*
 * Routes a click to one of two callbacks on a ProductImageAdapter's listener, chosen by an integer
 * code fixed at construction. One class serves many buttons: each instance keeps its adapter and
 * code, and onClick switches on the code. Codes 6 and 8 call onDismiss. Codes 0 to 5, 7, 9 to 13,
 * and any other value reaching the default branch call onConfirm.
 */
package app.imageedit.save;

import android.view.View;

public final class AlternateSelectionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It is final, so every click on one instance takes the same
     * branch, and values outside 0 to 13 fall to the default branch, which confirms.
     */
    public final int kind;

    /**
     * No check is made here. A null adapter is only caught when the button is clicked.
     */
    public AlternateSelectionClickListener(ProductImageAdapter productImageAdapter, int kind) {
        this.kind = kind;
        this.owner = productImageAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are copied into locals so that each branch below works on the same adapter
        // reference.
        int kind = this.kind;
        ProductImageAdapter productImageAdapter = this.owner;
        switch (kind) {
            case 0:
                // Throws NullPointerException if the constructor was given a null adapter, before
                // its listener is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            case 1: {
                int viewType = ProductImageAdapter.BabyElephantViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 2: {
                int viewType = ProductImageAdapter.BabySeasonsViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 3: {
                int viewType = ProductImageAdapter.BirthdayViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 4: {
                int viewType = ProductImageAdapter.FamilyMemoriesViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 5: {
                int viewType = ProductImageAdapter.FloralPatternViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 6: {
                int viewType = ProductImageAdapter.GraduationViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                // Code 6 dismisses where its neighbours confirm. Renumbering the codes would swap
                // which button dismisses.
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 7: {
                int viewType = ProductImageAdapter.AddTextViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 8: {
                int viewType = ProductImageAdapter.BookMemoriesViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                // Code 8 is the second of the two codes that dismiss rather than confirm.
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 9: {
                int viewType = ProductImageAdapter.OurDaughterViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 10: {
                int viewType = ProductImageAdapter.OurSonViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 11: {
                int viewType = ProductImageAdapter.SummerMemoriesViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 12: {
                int viewType = ProductImageAdapter.TravelCoverViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 13: {
                int viewType = ProductImageAdapter.WeddingDayViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            // Any unlisted code, such as 14 or -1, lands here and confirms.
            default: {
                int viewType = ProductImageAdapter.YouMeViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
        }
    }

    /**
     * Adapter whose listener receives the callback. It is set once in the constructor and never
     * replaced.
     */
    public final ProductImageAdapter owner;
}
