/*
 * Binds a list of categories to RecyclerView rows, and each row shows the category name, a
 * horizontal strip of its products and a see-all button. Each row holder owns one nested
 * ProductAdapter, created with the holder and refilled on every bind, so recycled rows reuse their
 * inner adapter. Product clicks travel from the nested adapter through productSelectionListener to
 * this adapter's listener, and see-all clicks go to a NavigateListener. Row views are looked up by
 * id when a holder is created and wrapped in a CoverItemBinding.
 */
package app.ui.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.CoverItemBinding;
import app.navigate.NavigateListener;
import app.session.AppSession;
import app.ui.ProductAdapter;
import app.ui.SelectionListener;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.CategoryModel;
import com.tormevan.instabook.model.ProductModel;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount and onBindViewHolder read this list directly, so changes to it appear only once
     * the RecyclerView is notified of them.
     */
    public final ArrayList<CategoryModel> categoryModels = new ArrayList<>();
    /**
     * May be null: product clicks are dropped until it is set.
     */
    public SelectionListener listener;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Passed as the LinearLayoutManager orientation, where 0 means horizontal.
         */
        public static final int INITIAL_VALUE = 0;
        public final CoverItemBinding binding;
        public final ProductAdapter productAdapter;
        final CategoryAdapter adapter;

        /**
         * Forwards product clicks from the nested adapter to the outer adapter's listener.
         * Category selection is ignored here.
         */
        public class productSelectionListener implements SelectionListener {
            final CategoryViewHolder viewHolder;

            public productSelectionListener(CategoryViewHolder categoryViewHolder) {
                this.viewHolder = categoryViewHolder;
            }

            @Override
            public void onCategorySelected(CategoryModel categoryModel) {
            }

            /**
             * getAdapterPosition returns -1 (no position) while the holder is unbound or its row
             * is being removed.
             */
            @Override
            public void onProductSelected(ProductModel productModel) {
                // Ignore clicks on a row that is no longer bound
                if (this.viewHolder.getAdapterPosition() == -1) {
                    return;
                }
                // The listener is read from the adapter at click time, so one set after this
                // holder was built still receives clicks.
                SelectionListener selectionListener = this.viewHolder.adapter.listener;
                if (selectionListener != null) {
                    selectionListener.onProductSelected(productModel);
                }
            }
        }

        /**
         * Runs once per holder, so all setup that does not depend on the bound category happens
         * here rather than in onBindViewHolder.
         */
        public CategoryViewHolder(CategoryAdapter categoryAdapter, CoverItemBinding coverItemBinding) {
            super(coverItemBinding.getRoot());
            this.adapter = categoryAdapter;
            this.binding = coverItemBinding;
            RecyclerView recyclerView = (RecyclerView) coverItemBinding.rvProducts;
            // Tells RecyclerView that adapter changes do not alter its own size, so they do not
            // force a re-layout of the strip.
            recyclerView.setHasFixedSize(true);
            itemView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), INITIAL_VALUE, false));
            ProductAdapter productAdapter = new ProductAdapter(true);
            this.productAdapter = productAdapter;
            productAdapter.clickListener = new productSelectionListener(this);
            recyclerView.setAdapter(productAdapter);
            MaterialButton materialButton = (MaterialButton) coverItemBinding.btnSeeAll;
            // AppSession.appContent is read once, when the holder is built. If it is null,
            // setText(null) leaves the button empty, and later changes do not update existing
            // holders.
            AppContent appContent = AppSession.appContent;
            materialButton.setText(appContent != null ? appContent.seeAll.getLocalizedText() : null);
            materialButton.setOnClickListener(new NavigateListener(3, this, categoryAdapter));
        }
    }

    @Override
    public final int getItemCount() {
        return this.categoryModels.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Object obj = this.categoryModels.get(i);
        CategoryModel categoryModel = (CategoryModel) obj;
        ((TextView) categoryViewHolder.binding.tvCategoryTitle).setText(categoryModel.getName());
        // A null product list is replaced with an empty one, so a recycled row does not keep
        // showing the previous category's products.
        if (categoryModel.getProductModels() != null) {
            categoryViewHolder.productAdapter.setProducts(categoryModel.getProductModels());
        } else {
            categoryViewHolder.productAdapter.setProducts(new ArrayList<>());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_subcategory_item, viewGroup, false);
        // id always holds the view currently being looked up. If btnSeeAll is found but rvProducts
        // is not, id is rvProducts when the loop falls through, so the exception names the first
        // missing view.
        int id = R.id.btnSeeAll;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnSeeAll);
        if (materialButton != null) {
            id = R.id.rvProducts;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvProducts);
            if (recyclerView != null) {
                id = R.id.tvCategoryTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCategoryTitle);
                if (textView != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // type throws ClassCastException here.
                    return new CategoryViewHolder(this, new CoverItemBinding(5, materialButton, recyclerView, textView, (ConstraintLayout) inflate));
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
