/*
 * Holds one technical spec line of a product: a default and an Arabic title, an icon URL and the
 * owning product's id. getLocalizedTitle reads the shared AppSession.language on each call to
 * choose between the two titles. equals, hashCode and toString cover all five fields.
 */
package com.tormevan.instabook.model.db;


import app.session.AppSession;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ProductTechSpec {
    private final int id;
    private final String title;
    private final String title_ar;
    @SerializedName("icon")
    private final String iconUrl;
    @SerializedName("product_id")
    private final int productId;

    /**
     * All three strings are null-checked here. That lets getLocalizedTitle and hashCode call
     * methods on them without their own null checks.
     */
    public ProductTechSpec(int id, String title, String title_ar, String iconUrl, int productId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(title_ar, "title_ar");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.id = id;
        this.title = title;
        this.title_ar = title_ar;
        this.iconUrl = iconUrl;
        this.productId = productId;
    }

    // Arabic title when the app language is Arabic, falling back to the default title when it is empty.
    public final String getLocalizedTitle() {
        // A null language compares unequal to "ar" through areEqual, so it gives title.
        return Intrinsics.areEqual(AppSession.language, "ar") ? (this.title_ar.length() == 0) ? title : title_ar : title;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final int getId() {
        return this.id;
    }

    public final int getProductId() {
        return this.productId;
    }

    /**
     * Returns the default title whatever the language; getLocalizedTitle applies the language
     * choice.
     */
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // For id 2, title hash 5, title_ar hash 7, icon hash 1 and productId 9, this gives (((2 *
        // 31 + 5) * 31 + 7) * 31 + 1) * 31 + 9 = 2002764.
        return (((this.id * 31 + this.title.hashCode()) * 31 + this.title_ar.hashCode()) * 31 + this.iconUrl.hashCode()) * 31 + this.productId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductTechSpec)) {
            return false;
        }
        ProductTechSpec spec = (ProductTechSpec) o;
        if (id != spec.id) {
            return false;
        }
        if (!Intrinsics.areEqual(title, spec.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(title_ar, spec.title_ar)) {
            return false;
        }
        if (!Intrinsics.areEqual(iconUrl, spec.iconUrl)) {
            return false;
        }
        return productId == spec.productId;
    }

    public final String getTitleAr() {
        return this.title_ar;
    }

    @Override
    public final String toString() {
        return "ProductTechSpec(id=" + this.id + ", title=" + this.title + ", title_ar=" + this.title_ar + ", iconUrl=" + this.iconUrl
                + ", productId=" + this.productId + ")";
    }
}
