/*
 * Routes a click to a ProductImageAdapter listener callback, chosen by an integer code fixed at
 * construction. Each instance keeps its adapter and code, and onClick switches on the code. Only
 * code 6 calls onDismiss. Codes 0 to 5, 7 to 12, and any value reaching the default branch call
 * onConfirm. SelectionClickListener and TabSelectionClickListener invert most of these outcomes.
 */
package app.imageedit.save;

import android.view.View;

public final class ReverseSelectionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values outside 0 to 12 reach the default branch, which
     * confirms.
     */
    public final int kind;

    /**
     * The adapter is not checked here. A null one fails only when clicked.
     */
    public ReverseSelectionClickListener(ProductImageAdapter productImageAdapter, int kind) {
        this.kind = kind;
        this.owner = productImageAdapter;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // The final fields are read once into locals, so each click uses one consistent adapter.
        ProductImageAdapter productImageAdapter = this.owner;
        switch (kind) {
            case 0:
                // Throws NullPointerException if the constructor received a null adapter, before
                // the listener is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            case 1: {
                int viewType = ProductImageAdapter.FloralCircleViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 2: {
                int viewType = ProductImageAdapter.Birthday1ViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 3: {
                int viewType = ProductImageAdapter.CircleOfLoveViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 4: {
                int viewType = ProductImageAdapter.FloralBoyViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 5: {
                int viewType = ProductImageAdapter.ForeverFloralViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 6: {
                int viewType = ProductImageAdapter.AddTextViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                // Code 6 is the only code in this class that dismisses.
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 7: {
                int viewType = ProductImageAdapter.LittlePrinceViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 8: {
                int viewType = ProductImageAdapter.MothersDayViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 9: {
                int viewType = ProductImageAdapter.OurFamilyViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 10: {
                int viewType = ProductImageAdapter.PictureCoverViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 11: {
                int viewType = ProductImageAdapter.TheFamilyViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 12: {
                int viewType = ProductImageAdapter.WeddingDay1ViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
            // Every unlisted code, such as 13 or a negative value, ends here and confirms.
            default: {
                int viewType = ProductImageAdapter.WeddingLilacViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onConfirm();
                break;
            }
        }
    }

    /**
     * Adapter whose listener receives the callback. It is set once in the constructor.
     */
    public final ProductImageAdapter owner;
}
