/*
 * Click handler for one category card. On a click it reads the holder's current adapter position,
 * and only while that position is valid does it pass its category to the adapter's
 * SelectionListener.onCategorySelected.
 */
package com.tormevan.instabook.ui.home.adapters;

import android.view.View;

import com.tormevan.instabook.model.CategoryModel;

public final class CategoryClickListener
        implements View.OnClickListener {
    public CategoryClickListener(HomeAdapter.CategoryViewHolder holder, HomeAdapter adapter, CategoryModel categoryModel) {
        this.holder = holder;
        this.adapter = adapter;
        this.categoryModel = categoryModel;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // -1 means the holder has no position in the adapter
        if (position != -1)
            HomeAdapter.getProductClickListener(adapter).onCategorySelected(categoryModel);
    }

    public final HomeAdapter.CategoryViewHolder holder;

    public final HomeAdapter adapter;

    /**
     * Captured when the listener is built, so a click reports this category whatever the holder's
     * position is by then.
     */
    public final CategoryModel categoryModel;
}
