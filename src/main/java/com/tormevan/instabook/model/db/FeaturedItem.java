/*
 * Describes a featured banner entry parsed by Gson, where category_id, product_id and image map
 * onto categoryID, productID and thumbnailUrl. Both ids are nullable, so an entry may reference a
 * product, a category, both or neither. Its text comes in a default and an Arabic form, and
 * getTitle and getLocalizedDescription choose between them from AppSession.language. equals,
 * hashCode and toString cover all eight fields.
 */
package com.tormevan.instabook.model.db;

import app.session.AppSession;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FeaturedItem {

	/**
	 * Nullable, like productID; both ids are compared with Intrinsics.areEqual and hashed as 0
	 * when null.
	 */
	@SerializedName("category_id")
	private final Integer categoryID;

	private final String description;
	private final String description_ar;
	private final int id;
	private final String name;
	private final String name_ar;

	@SerializedName("product_id")
	private final Integer productID;

	/**
	 * Read from the JSON key image, not thumbnail as in Category.
	 */
	@SerializedName("image")
	private final String thumbnailUrl;


	public FeaturedItem(
			int id,
			Integer productID,
			Integer categoryID,
			String name,
			String nameAr,
			String description,
			String descriptionAr,
			String thumbnailUrl) {
		// Throws on a null name, Arabic name, description or Arabic description; only the two ids
		// and thumbnailUrl may be null.
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(nameAr, "name_ar");
		Intrinsics.checkNotNullParameter(description, "description");
		Intrinsics.checkNotNullParameter(descriptionAr, "description_ar");
		this.id = id;
		this.productID = productID;
		this.categoryID = categoryID;
		this.name = name;
		this.name_ar = nameAr;
		this.description = description;
		this.description_ar = descriptionAr;
		this.thumbnailUrl = thumbnailUrl;
	}


	public final Integer getCategoryID() {
		return categoryID;
	}

	public final String getDescription() {
		return description;
	}

	public final String getDescriptionAr() {
		return description_ar;
	}

	public final int getId() {
		return id;
	}

	public final String getName() {
		return name;
	}

	public final String getNameAr() {
		return name_ar;
	}

	public final Integer getProductID() {
		return productID;
	}

	public final String getThumbnailUrl() {
		return thumbnailUrl;
	}

	// Arabic name when the app language is Arabic and one is set, otherwise the default name.
	public final String getLocalizedName() {
		if (Intrinsics.areEqual(AppSession.language, "ar")) {
			// With language "ar", an empty name_ar falls back to name, so the title is empty only
			// when name is empty too.
			if (name_ar.length() == 0) {
				return name;
			} else {
				return name_ar;
			}
		} else {
			return name;
		}
	}


	// Arabic description when the app language is Arabic and one is set, otherwise the default description.
	public final String getLocalizedDescription() {
		if (Intrinsics.areEqual(AppSession.language, "ar")) {
			// Same fallback rule as for the name: language "ar" with description_ar "" returns
			// description.
			if (description_ar.length() == 0) {
				return description;
			} else {
				return description_ar;
			}
		} else {
			return description;
		}
	}


	@Override
	public final String toString() {
		return "FeaturedItem(id=" + this.id + ", productID=" + this.productID + ", categoryID=" + this.categoryID + ", name=" + this.name + ", name_ar=" + this.name_ar + ", description=" + this.description + ", description_ar=" + this.description_ar + ", thumbnailUrl=" + this.thumbnailUrl + ")";
	}


	@Override
	public final int hashCode() {
		// Seeds with id*31 and folds the other seven fields in constructor order, with null ids
		// and a null thumbnail adding 0, over the same fields that equals checks.
		int result = this.id * 31;
		result = (result + ((this.productID == null) ? 0 : this.productID.hashCode())) * 31;
		result = (result + ((this.categoryID == null) ? 0 : this.categoryID.hashCode())) * 31;
		result = (result + this.name.hashCode()) * 31;
		result = (result + this.name_ar.hashCode()) * 31;
		result = (result + this.description.hashCode()) * 31;
		result = (result + this.description_ar.hashCode()) * 31;
		result = (result + ((this.thumbnailUrl == null) ? 0 : this.thumbnailUrl.hashCode()));

		return result;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		// Rejects null and every other type, including a Category with the same id.
		if (!(other instanceof FeaturedItem)) {
			return false;
		}
		FeaturedItem featuredItem = (FeaturedItem) other;

		if (this.id != featuredItem.id) {
			return false;
		}
		if (!Intrinsics.areEqual(this.productID, featuredItem.productID)) return false;
		if (!Intrinsics.areEqual(this.categoryID, featuredItem.categoryID)) return false;
		if (!Intrinsics.areEqual(this.name, featuredItem.name)) return false;
		if (!Intrinsics.areEqual(this.name_ar, featuredItem.name_ar)) return false;
		if (!Intrinsics.areEqual(this.description, featuredItem.description)) return false;
		if (!Intrinsics.areEqual(this.description_ar, featuredItem.description_ar)) return false;
		if (!Intrinsics.areEqual(this.thumbnailUrl, featuredItem.thumbnailUrl)) return false;

		return true;
	}

	/** The title shown on the banner: the name in the app's language. */
	public final String getTitle() {
		return getLocalizedName();
	}
}
