/*
 * Builds the display model of a Category. A category either has sub-categories, and then carries
 * no product models, or wraps each of its products in a ProductModel that records this category's
 * id. productModels is null both when sub-categories exist and when the category has no product
 * list, so callers must check for null.
 */
package com.tormevan.instabook.model;

import kotlin.collections.CollectionsKt;

import com.tormevan.instabook.model.db.Category;
import com.tormevan.instabook.model.db.Product;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CategoryModel {

    private final int id;
    private final String name;
    private final String thumbnailUrl;
    private final String categoryType;
    private final boolean isSubCategoryAvailable;
    private final List<ProductModel> productModels;

    public CategoryModel(Category category) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.id = category.getId();
        this.name = category.getLocalizedName();
        this.thumbnailUrl = category.getThumbnailUrl();
        this.categoryType = category.getCategoryType();
        // The flag only tests that the sub-category list is non-null, so an empty list still
        // counts as available.
        this.isSubCategoryAvailable = category.getSubCategories() != null;
        List<Category> subCategories = category.getSubCategories();
        ArrayList<ProductModel> models = null;
        if (subCategories == null) {
            Iterable<Product> products = category.getProducts();
            if (products != null) {
                // Presizes the list to the product count when products is a Collection, and to 10
                // otherwise.
                ArrayList<ProductModel> modelList = new ArrayList<ProductModel>(CollectionsKt.collectionSizeOrDefault(products, 10));
                for (Product product : products) {
                    // id is assigned before this loop, so each ProductModel receives the
                    // category's id.
                    modelList.add(new ProductModel(product, this.id));
                }
                models = modelList;
            }
            this.productModels = models;
        } else {
            this.productModels = null;
        }
    }

    public final String getCategoryType() {
        return this.categoryType;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List<ProductModel> getProductModels() {
        return this.productModels;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    /**
     * False when there are sub-categories or no product list.
     */
    public final boolean isSingleProduct() {
        List<ProductModel> list = this.productModels;
        return list != null && list.size() == 1;
    }

    public final boolean isSubCategoryAvailable() {
        return this.isSubCategoryAvailable;
    }
}
