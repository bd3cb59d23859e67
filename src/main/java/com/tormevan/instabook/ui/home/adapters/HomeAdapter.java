/*
 * Lays out the home screen list as one featured-item carousel row, one row per category and a
 * closing footer. getItemViewType picks the HomeType for each position. onCreateViewHolder
 * inflates the matching layout and wraps it in a binding-backed holder. onBindViewHolder fills
 * category rows from homeData at position minus one. The featured row owns a nested
 * FeatureItemAdapter, fed from homeData's featured items and given the shared HomeListener.
 * Category clicks and product selections are forwarded to the one SelectionListener given at
 * construction.
 */
package com.tormevan.instabook.ui.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.CategoryModel;
import com.tormevan.instabook.model.HomeData;
import com.tormevan.instabook.ui.home.HomeListener;

import app.binding.CardTextBinding;
import app.binding.FooterBinding;
import app.binding.ListHeaderBinding;

import androidx.viewbinding.ViewBindings;

import app.ui.ProductAdapter;
import app.ui.SelectionListener;

/**
 * A [RecyclerView.Adapter] which saves its content items according to [HomeData]
 * [HomeData] object need to provide content for Featured item and Categories
 *
 * @property homeData which contains [HomeData.featuredItems] and [HomeData.categories] to show in RecyclerView
 */
public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of both the featured items and the categories. It is read on every count and bind, so
     * its lists must not change without notifying the adapter.
     */
    private final HomeData homeData;

    /**
     * Receives category clicks from CategoryClickListener and product selections relayed by
     * HomeAdapter$ProductViewHolder$bind$2.
     */
    private final SelectionListener productClickListener;

    /**
     * Handed to each FeatureItemAdapter that a featured row creates.
     */
    private final HomeListener homeListener;

    private final RecyclerView.RecycledViewPool recyclerViewPool = new RecyclerView.RecycledViewPool();

    public HomeAdapter(HomeData homeData, SelectionListener productClickListener, HomeListener homeListener) {
        this.homeData = homeData;
        this.productClickListener = productClickListener;
        this.homeListener = homeListener;
    }

    @Override
    public final int getItemViewType(int index) {
        // With 3 categories the count is 5: position 0 is the featured row, 4 is the footer, and 1
        // to 3 are categories. With no categories the count is 2, so position 1 is the footer and
        // no category row exists.
        if (index == 0) return HomeType.FEATURED_ITEM.getValue();
        else if (index == this.getItemCount() - 1) return HomeType.FOOTER.getValue();
        else return HomeType.CATEGORY.getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // A footer holder matches none of these branches and is left as inflated. For a category
        // row, position 1 reads category 0, position 2 reads category 1, and so on.
        if (viewHolder instanceof FeaturedItemHolder) {

            // Bind the featured items list so it is displayed
            ((FeaturedItemHolder) viewHolder).bind();

        } else if (viewHolder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;

            // Skip the first index because featured item will be at first position
            CategoryModel category = homeData.getCategories().get(index - 1);
            productViewHolder.bind(category);

        } else if (viewHolder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;

            // Skip the first index because featured item will be at first position
            CategoryModel category = homeData.getCategories().get(index - 1);
            categoryViewHolder.bind(category);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each lookup stores its resource id in id before checking, so when a view is missing the
        // exception names the one that failed: imgCategory first, then tvCategoryTitle.
        if (viewType == HomeType.CATEGORY.getValue()) {
            View viewInflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_category_item, parent, false);
            int id = R.id.imgCategory;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflated, id);
            if (imageView != null) {
                id = R.id.tvCategoryTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(viewInflated, id);
                if (titleText != null) {
                    CardTextBinding layoutHomeCategoryRowSingleBinding = new CardTextBinding((MaterialCardView) viewInflated, imageView, titleText);
                    return new CategoryViewHolder(layoutHomeCategoryRowSingleBinding);
                }
            }
            String missingId = viewInflated.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The featured row reuses the tvCategoryTitle id for its header text, which
        // FeaturedItemHolder.bind hides.
        if (viewType == HomeType.FEATURED_ITEM.getValue()) {
            View viewInflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_item, parent, false);
            int id = R.id.rvHomeItem;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflated, id);
            if (recyclerView != null) {
                id = R.id.tvCategoryTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(viewInflated, id);
                if (titleText != null) {
                    ListHeaderBinding binding = new ListHeaderBinding((ConstraintLayout) viewInflated, recyclerView, titleText);
                    return new FeaturedItemHolder(binding);
                }
            }
            String missingId = viewInflated.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Any remaining view type, which getItemViewType produces only as FOOTER, gets the footer
        // layout. The cast relies on RecyclerView passing itself as the parent.
        FooterBinding binding = FooterBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
        return new FooterViewHolder(binding);
    }

    /**
     * Static accessors that give helper classes, such as the click listeners, access to the
     * adapter's private fields.
     */
    public static final HomeData getHomeData(HomeAdapter adapter) {
        return adapter.homeData;
    }

    public static final HomeListener getHomeListener(HomeAdapter adapter) {
        return adapter.homeListener;
    }

    public static final SelectionListener getProductClickListener(HomeAdapter adapter) {
        return adapter.productClickListener;
    }

    @Override
    public final int getItemCount() {
        // Featured item row at the top and footer at the bottom
        return this.homeData.getCategories().size() + 2;
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        private final FooterBinding binding;
        public FooterViewHolder(FooterBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        // Reference to the binding object
        private ListHeaderBinding binding;

        // Reference to the ProductAdapter instance.
        private ProductAdapter productAdapter;

        protected ProductViewHolder() {
            super(null);
        }

        /**
         * Shows the category name as a visible header above its product list.
         */
        public final void bind(CategoryModel categoryModel) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(categoryModel.getName());

            // A null product list leaves whatever products productAdapter already holds.
            if (categoryModel.getProductModels() != null) {
                productAdapter.setProducts(categoryModel.getProductModels());
            }

            // A fresh relay is installed on every bind. It forwards product selections to this
            // adapter's productClickListener and drops category selections.
            productAdapter.clickListener = new HomeAdapter$ProductViewHolder$bind$2(HomeAdapter.this);
        }
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int INITIAL_INDEX = 0;

        private final CardTextBinding binding;
        public final void bind(CategoryModel categoryModel) {
            this.binding.titleText.setText(categoryModel.getName());
            
            // One drawable serves as both the loading placeholder and the error image.
            RequestBuilder builder = (RequestBuilder) ((RequestBuilder) Glide.with(this.itemView.getContext()).load(categoryModel.getThumbnailUrl()).placeholder(R.drawable.ic_placeholder_category)).error(R.drawable.ic_placeholder_category);
            builder.into(this.binding.imageView);

            // Rebuilt on every bind, so a recycled card carries the category it currently
            // displays.
            CategoryClickListener categoryClickListener = new CategoryClickListener(this,
                    HomeAdapter.this,
                    categoryModel);
            this.itemView.setOnClickListener(categoryClickListener);
        }

        public CategoryViewHolder(CardTextBinding binding) {
            super(binding.card);
            this.binding = binding;
        }
    }

    /**
     * Its constructor builds and wires the nested carousel once, so recycling this holder reuses
     * the same FeatureItemAdapter.
     */
    public final class FeaturedItemHolder extends RecyclerView.ViewHolder {
        private final ListHeaderBinding binding;
        private final FeatureItemAdapter featureItemAdapter;

        /**
         * Featured items are pushed to the nested adapter on every bind, which replaces and fully
         * refreshes its list.
         */
        public final void bind() {
            binding.titleText.setVisibility(View.GONE);
            featureItemAdapter.setItems(homeData.getFeaturedItems());
        }

        public FeaturedItemHolder(ListHeaderBinding binding) {
            super(binding.root);
            this.binding = binding;

            RecyclerView recyclerView = binding.recyclerView;
            // Tells RecyclerView that changes to the carousel's items do not resize the carousel
            // itself.
            recyclerView.setHasFixedSize(true);

            Context context = this.itemView.getContext();

            // Horizontal layout manager
            recyclerView.setLayoutManager( new LinearLayoutManager((Context) context, RecyclerView.HORIZONTAL, false));

            // Init adapter
            FeatureItemAdapter featureItemAdapter = new FeatureItemAdapter(homeListener);
            this.featureItemAdapter = featureItemAdapter;

            recyclerView.setAdapter(this.featureItemAdapter);
            // Attach snap helper
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            // PagerSnapHelper settles each fling on a single card, giving page-by-page swiping.
            snapHelper.attachToRecyclerView(recyclerView);

            // Set initial position to initial index so when user swipes view to left
            // It will not reach to very left.
            if (homeData.getFeaturedItems().size() > 1) {
                // Runs only for two or more items, the case in which FeatureItemAdapter reports
                // Integer.MAX_VALUE positions.
                int initialIndex = Integer.MAX_VALUE / 2;
                // Rounds down to a multiple of the item count so the start position maps to item
                // 0. With 4 items, 1073741823 becomes 1073741820, and 1073741820 % 4 = 0.
                initialIndex -= initialIndex % homeData.getFeaturedItems().size();
                recyclerView.scrollToPosition(initialIndex);
            }
        }
    }
}
