/*
 * SelectionListener relay installed by ProductViewHolder.bind. Product selections are passed on to
 * the owning HomeAdapter's productClickListener, while category selections stop here.
 */
package com.tormevan.instabook.ui.home.adapters;

import com.tormevan.instabook.model.CategoryModel;
import com.tormevan.instabook.model.ProductModel;

import app.ui.SelectionListener;

public final class HomeAdapter$ProductViewHolder$bind$2 implements SelectionListener {
    /**
     * The adapter whose productClickListener receives the forwarded products.
     */
    final HomeAdapter this$0;

    public HomeAdapter$ProductViewHolder$bind$2(HomeAdapter adapter) {
        this$0 = adapter;
    }

    @Override
    public final void onCategorySelected(CategoryModel category) {
        // Category selection is not forwarded from here
    }

    @Override
    public final void onProductSelected(ProductModel product) {
        HomeAdapter.getProductClickListener(this$0).onProductSelected(product);
    }
}
