/*
 * Holds one catalogue category as parsed from JSON by Gson, where @SerializedName maps the server
 * keys type, parent_category, sort_order and thumbnail onto the fields. The constructor sets the
 * immutable fields. The product and sub-category lists are filled in afterwards through their
 * setters and stay null until then. Display code reads getCategoryName, which defers to
 * getLocalizedName and so to the current AppSession.language. Equality, hashing and toString cover
 * the ten constructor fields only, never the two lists.
 */
package com.tormevan.instabook.model.db;

import app.session.AppSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class Category {

	@SerializedName("type")
	private final String categoryType;

	private final String description;
	private final String description_ar;
	private final int id;
	private final String name;
	private final String name_ar;
	/**
	 * Boxed so a missing parent stays null; hashCode counts null as 0, and equals compares it
	 * through Intrinsics.areEqual, which treats two nulls as equal.
	 */
	@SerializedName("parent_category")
	private final Integer parentCategory;


	/**
	 * Attached after construction and left out of equals, hashCode and toString, so two categories
	 * with different product lists still compare equal.
	 */
	private List<Product> products;

	@SerializedName("sort_order")
	private final int sortOrder;

	/**
	 * Child categories, set separately in the same way as products and likewise ignored by
	 * equality and hashing.
	 */
	private List<Category> subCategories;


	@SerializedName("thumbnail")
	private final String thumbnailUrl;

	private final boolean isActive;


	public Category(
			int id,
			String name,
			String nameAr,
			String description,
			String descriptionAr,
			boolean isActive,
			String categoryType,
			String thumbnailUrl,
			Integer parentCategory,
			int sortOrder) {
		// Throws before any field is set if any of the five required text arguments is null; only
		// thumbnailUrl and parentCategory may be null.
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(nameAr, "name_ar");
		Intrinsics.checkNotNullParameter(description, "description");
		Intrinsics.checkNotNullParameter(descriptionAr, "description_ar");
		Intrinsics.checkNotNullParameter(categoryType, "categoryType");
		this.id = id;
		this.name = name;
		this.name_ar = nameAr;
		this.description = description;
		this.description_ar = descriptionAr;
		this.isActive = isActive;
		this.categoryType = categoryType;
		this.thumbnailUrl = thumbnailUrl;
		this.parentCategory = parentCategory;
		this.sortOrder = sortOrder;
	}


	// Arabic name when the app language is Arabic and one is set, otherwise the default name.
	public final String getLocalizedName() {
		if (Intrinsics.areEqual(AppSession.language, "ar")) {
			// An empty Arabic name counts as unset: with language "ar" and name_ar "", the default
			// name is returned.
			if (name_ar.length() == 0) {
				return name;
			} else {
				return name_ar;
			}
		} else {
			return name;
		}
	}

	public final String getCategoryType() {
		return categoryType;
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

	public final Integer getParentCategory() {
		return parentCategory;
	}

	public final List<Product> getProducts() {
		return products;
	}

	public final int getSortOrder() {
		return sortOrder;
	}

	public final List<Category> getSubCategories() {
		return subCategories;
	}

	public final String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public final boolean isActive() {
		return isActive;
	}

	/**
	 * Stores the given list reference as it is, with no copy, so later changes the caller makes to
	 * that list show through getProducts.
	 */
	public final void setProducts(List<Product> products) {
		this.products = products;
	}

	public final void setSubCategories(List<Category> subCategories) {
		this.subCategories = subCategories;
	}


	@Override
	public final String toString() {
		return "Category(id=" + this.id + ", name=" + this.name + ", name_ar=" + this.name_ar + ", description=" + this.description + ", description_ar=" + this.description_ar + ", isActive=" + this.isActive + ", categoryType=" + this.categoryType + ", thumbnailUrl=" + this.thumbnailUrl + ", parentCategory=" + this.parentCategory + ", sortOrder=" + this.sortOrder + ")";
	}


	@Override
	public final int hashCode() {
		// Seeds with id and folds each field in as result*31 + field, over the same fields that
		// equals compares, so equal categories hash alike; for id 3 the seed is 93.
		int result = this.id * 31;
		result = (result + this.name.hashCode()) * 31;
		result = (result + this.name_ar.hashCode()) * 31;
		result = (result + this.description.hashCode()) * 31;
		result = (result + this.description_ar.hashCode()) * 31;
		result = (result + ((this.isActive) ? 1 : 0)) * 31;
		result = (result + this.categoryType.hashCode()) * 31;
		result = (result + ((this.thumbnailUrl == null) ? 0 : this.thumbnailUrl.hashCode()));
		result = (result * 31) + ((this.parentCategory != null) ? this.parentCategory.hashCode() : 0);
		result = (result * 31) + this.sortOrder;

		return result;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		// The instanceof test also rejects null, so equals(null) returns false.
		if (!(other instanceof Category)) {
			return false;
		}
		Category category = (Category) other;

		if (this.id != category.id) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, category.name)) return false;
		if (!Intrinsics.areEqual(this.name_ar, category.name_ar)) return false;
		if (!Intrinsics.areEqual(this.description, category.description)) return false;
		if (!Intrinsics.areEqual(this.description_ar, category.description_ar)) return false;
		if (this.isActive != category.isActive) return false;
		if (!Intrinsics.areEqual(this.categoryType, category.categoryType)) return false;
		if (!Intrinsics.areEqual(this.thumbnailUrl, category.thumbnailUrl)) return false;
		if (!Intrinsics.areEqual(this.parentCategory, category.parentCategory)) return false;
		if (this.sortOrder != category.sortOrder) return false;

		return true;
	}

	/** The name shown as the title of the category's screens, in the app's language. */
	public final String getCategoryName() {
		return getLocalizedName();
	}
}
