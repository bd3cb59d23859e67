/*
 * Pairs a list of featured items with a list of categories, and delegates equality, hash and
 * string form to the two lists.
 */
package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HomeData {
    private final List<FeatureItemModel> featuredItems;
    private final List<CategoryModel> categories;

    /**
     * Both lists are stored by reference, so later changes the caller makes to them show through
     * the getters and alter equals and hashCode.
     */
    public HomeData(List<FeatureItemModel> featuredItems, ArrayList<CategoryModel> categories) {
        this.featuredItems = featuredItems;
        this.categories = categories;
    }

    public List<CategoryModel> getCategories() {
        return categories;
    }

    public List<FeatureItemModel> getFeaturedItems() {
        return featuredItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeData)) return false;
        HomeData homeData = (HomeData) o;
        // List equality goes element by element and in order, so the same items in a different
        // order do not match.
        if (!Intrinsics.areEqual(featuredItems,
                homeData.featuredItems)) return false;
        return Intrinsics.areEqual(categories, homeData.categories);
    }

    @Override
    public int hashCode() {
        int result = featuredItems.hashCode();
        result = 31 * result + categories.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "HomeData(featuredItems=" + featuredItems +
                ", categories=" + categories +
                ")";
    }
}
