/*
 * Keeps one book draft: the product, category and optional offer it belongs to, the chosen page
 * count, and editable cover settings. The short constructor builds a draft with id 0 and no
 * thumbnail, font or cover title, which setters can supply later. The preview flag comes from the
 * constructor and can afterwards only be turned on, through markAsPreview. equals and hashCode
 * cover all nine fields, including the mutable ones.
 */
package com.tormevan.instabook.model.db;

import kotlin.jvm.internal.Intrinsics;

public final class Draft {

	private final int categoryID;

	private String coverTitle;

	private String fontFamily;
	private final int id;
	private boolean isPreview;

	/**
	 * May be null; hashCode counts a null here as 0, and equals treats two nulls as equal.
	 */
	private final Integer offerID;

	private final int productID;
	private int selectedPageCount;
	private String thumbnailUrl;


	public Draft(int id, int productID, int categoryID, int selectedPageCount, boolean isPreview, Integer offerID, String thumbnailUrl, String fontFamily, String coverTitle) {
		this.id = id;
		this.productID = productID;
		this.categoryID = categoryID;
		this.selectedPageCount = selectedPageCount;
		this.isPreview = isPreview;
		this.offerID = offerID;
		this.thumbnailUrl = thumbnailUrl;
		this.fontFamily = fontFamily;
		this.coverTitle = coverTitle;
	}

	public Draft(int productID, int categoryID, int selectedPageCount, boolean isPreview, Integer offerID) {
		// Passes id 0 and null thumbnailUrl, fontFamily and coverTitle, so two drafts made here
		// with equal arguments are equal, because their ids match.
		this(0, productID, categoryID, selectedPageCount, isPreview, offerID, null, null, null);
	}

	public final int getCategoryID() {
		return this.categoryID;
	}

	public final String getCoverTitle() {
		return this.coverTitle;
	}

	public final void setCoverTitle(String coverTitle) {
		this.coverTitle = coverTitle;
	}

	public final String getFontFamily() {
		return this.fontFamily;
	}

	public final void setFontFamily(String fontFamily) {
		this.fontFamily = fontFamily;
	}

	public final int getId() {
		return this.id;
	}

	public final Integer getOfferID() {
		return this.offerID;
	}

	public final int getProductID() {
		return this.productID;
	}

	public final int getSelectedPageCount() {
		return this.selectedPageCount;
	}

	public final void setSelectedPageCount(int selectedPageCount) {
		this.selectedPageCount = selectedPageCount;
	}

	public final String getThumbnailUrl() {
		return this.thumbnailUrl;
	}

	public final void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}


	public final boolean isPreview() {
		return this.isPreview;
	}

	/**
	 * One-way: nothing in this class sets isPreview back to false, and the change alters the
	 * results of hashCode and equals.
	 */
	public final void markAsPreview() {
		this.isPreview = true;
	}


	@Override
	public final String toString() {
		return "Draft(id=" + this.id + ", productID=" + this.productID + ", categoryID=" + this.categoryID + ", selectedPageCount=" + this.selectedPageCount + ", isPreview=" + this.isPreview + ", offerID=" + this.offerID + ", thumbnailUrl=" + this.thumbnailUrl + ", fontFamily=" + this.fontFamily + ", coverTitle=" + this.coverTitle + ")";
	}


	@Override
	public final int hashCode() {
		// Folds the four ints in order, then the flag as 1 or 0 and the nullable fields as 0 when
		// null. For example, id 0, productID 5, categoryID 2 and selectedPageCount 10 give
		// (5*31+2)*31+10 = 4877 before the rest is added. The setters change hashed fields, so a
		// draft used as a hash set entry or map key must not be changed while it is held there.
		int result = (((((this.id * 31) + this.productID) * 31) + this.categoryID) * 31) + this.selectedPageCount;

		result = ((result * 31) + ((this.isPreview) ? 1 : 0)) * 31;
		result = (result + ((this.offerID == null) ? 0 : this.offerID.hashCode())) * 31;
		result = (result + ((this.thumbnailUrl == null) ? 0 : this.thumbnailUrl.hashCode())) * 31;
		result = (result + ((this.fontFamily == null) ? 0 : this.fontFamily.hashCode())) * 31;
		result = (result + ((this.coverTitle == null) ? 0 : this.coverTitle.hashCode()));

		return result;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Draft)) {
			return false;
		}
		Draft draft = (Draft) other;

		if (this.id != draft.id) {
			return false;
		}

		if (this.productID != draft.productID) {
			return false;
		}

		if (this.categoryID != draft.categoryID) {
			return false;
		}

		if (this.selectedPageCount != draft.selectedPageCount) {
			return false;
		}

		if (this.isPreview != draft.isPreview) {
			return false;
		}
		if (!Intrinsics.areEqual(this.offerID, draft.offerID)) return false;
		if (!Intrinsics.areEqual(this.thumbnailUrl, draft.thumbnailUrl)) return false;
		if (!Intrinsics.areEqual(this.fontFamily, draft.fontFamily)) return false;

		return Intrinsics.areEqual(this.coverTitle, draft.coverTitle);
	}
}
