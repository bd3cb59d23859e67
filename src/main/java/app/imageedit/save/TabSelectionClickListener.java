/*
 * Routes a click to a ProductImageAdapter listener callback, chosen by an integer code fixed at
 * construction. Codes 6 and 8 call onConfirm. Codes 0 to 5, 7, 9 to 12, and any value reaching the
 * default branch call onDismiss. This is the inverse pattern of ReverseSelectionClickListener,
 * where only code 6 dismisses. Each instance keeps its adapter and code, so a button's action is
 * fixed once the listener is created.
 */
package app.imageedit.save;

import android.view.View;

public final class TabSelectionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values outside 0 to 12 fall to the default branch, which
     * dismisses.
     */
    public final int kind;

    /**
     * The adapter is stored unchecked. A null adapter is only detected on click.
     */
    public TabSelectionClickListener(ProductImageAdapter productImageAdapter, int kind) {
        this.kind = kind;
        this.owner = productImageAdapter;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // The final fields are read once into locals before the switch.
        ProductImageAdapter productImageAdapter = this.owner;
        switch (kind) {
            case 0:
                // Throws NullPointerException if the captured adapter is null, so no callback runs
                // then.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            case 1: {
                int viewType = ProductImageAdapter.FloralCircleViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 2: {
                int viewType = ProductImageAdapter.Birthday1ViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 3: {
                int viewType = ProductImageAdapter.CircleOfLoveViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 4: {
                int viewType = ProductImageAdapter.FloralBoyViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 5: {
                int viewType = ProductImageAdapter.ForeverFloralViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 6: {
                int viewType = ProductImageAdapter.GraduationViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                // Code 6 confirms, unlike most codes here.
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 7: {
                int viewType = ProductImageAdapter.LittlePrinceViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 8: {
                int viewType = ProductImageAdapter.BookMemoriesViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                // Code 8 is the other code in this class that confirms.
                productImageAdapter.listener.onConfirm();
                break;
            }
            case 9: {
                int viewType = ProductImageAdapter.OurFamilyViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 10: {
                int viewType = ProductImageAdapter.PictureCoverViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 11: {
                int viewType = ProductImageAdapter.TheFamilyViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            case 12: {
                int viewType = ProductImageAdapter.WeddingDay1ViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productImageAdapter, "this$0");
                productImageAdapter.listener.onDismiss();
                break;
            }
            // Any unlisted code, such as 13 or -1, lands here and dismisses.
            default: {
                int viewType = ProductImageAdapter.WeddingLilacViewHolder.viewType;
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
