/*
 * Carries a product offer parsed by Gson, with item_count, offer_price and product_id mapped onto
 * the fields. It implements Serializable so it can be passed around as a serialized object. Every
 * field is final and set only by the constructor, which accepts nulls for the text and boxed
 * numbers. getLocalizedName picks the Arabic or default name from AppSession.language. equals,
 * hashCode and toString cover all nine fields.
 */
package com.tormevan.instabook.model.db;

import app.session.AppSession;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Offer implements Serializable {

	private final int id;
	/**
	 * Boxed, so item_count and offer_price may be absent and stay null; both are hashed as 0 when
	 * null.
	 */
	@SerializedName("item_count")
	private final Integer itemCount;
	@SerializedName("offer_price")
	private final Double offerPrice;
	@SerializedName("product_id")
	private final int productID;

	private final String name;

	private final String name_ar;

	/**
	 * Kept as a string and never parsed in this class.
	 */
	private final String save;
	private final boolean isInclusive;
	private final boolean isActive;


	public Offer(
			int id,
			int productID,
			String name,
			String nameAr,
			String save,
			boolean isInclusive,
			boolean isActive,
			Integer itemCount,
			Double offerPrice) {
		this.id = id;
		this.productID = productID;
		this.name = name;
		this.name_ar = nameAr;
		this.save = save;
		this.isInclusive = isInclusive;
		this.isActive = isActive;
		this.itemCount = itemCount;
		this.offerPrice = offerPrice;
	}


	/**
	 * Unlike Category and FeaturedItem, there is no fallback: with language "ar" this returns
	 * name_ar even when it is empty or null.
	 */
	public final String getLocalizedName() {
		if (Intrinsics.areEqual(AppSession.language, "ar")) {
			return name_ar;
		} else {
			return name;
		}
	}

	public final int getId() {
		return this.id;
	}

	public final Integer getItemCount() {
		return this.itemCount;
	}

	public final String getName() {
		return this.name;
	}

	public final String getNameAr() {
		return this.name_ar;
	}

	public final Double getOfferPrice() {
		return this.offerPrice;
	}

	public final int getProductID() {
		return this.productID;
	}

	public final String getSave() {
		return this.save;
	}

	public final boolean isActive() {
		return this.isActive;
	}

	public final boolean isInclusive() {
		return this.isInclusive;
	}


	@Override
	public final String toString() {
		return "Offer(id=" + this.id + ", productID=" + this.productID + ", name=" + this.name + ", name_ar=" + this.name_ar + ", save=" + this.save + ", isInclusive=" + this.isInclusive + ", isActive=" + this.isActive + ", itemCount=" + this.itemCount + ", offerPrice=" + this.offerPrice + ")";
	}


	@Override
	public final int hashCode() {
		// Starts from both int ids, then folds each nullable field in as 0 when null and each flag
		// as 1 or 0. For example, id 1 and productID 2 seed (1*31+2)*31 = 1023.
		int result = ((this.id * 31) + this.productID) * 31;
		result = (result + ((this.name == null) ? 0 : this.name.hashCode())) * 31;
		result = (result + ((this.name_ar == null) ? 0 : this.name_ar.hashCode())) * 31;
		result = (result + ((this.save == null) ? 0 : this.save.hashCode())) * 31;
		result = (result + ((this.isInclusive) ? 1 : 0)) * 31;
		result = (result + ((this.isActive) ? 1 : 0)) * 31;
		result = (result + ((this.itemCount == null) ? 0 : this.itemCount.hashCode())) * 31;
		result = (result + ((this.offerPrice == null) ? 0 : this.offerPrice.hashCode()));

		return result;
	}


	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof Offer)) {
			return false;
		}
		Offer offer = (Offer) other;

		if (this.id != offer.id) {
			return false;
		}
		if (this.productID != offer.productID) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, offer.name)) return false;
		if (!Intrinsics.areEqual(this.name_ar, offer.name_ar)) return false;
		if (!Intrinsics.areEqual(this.save, offer.save)) return false;
		if (this.isInclusive != offer.isInclusive) return false;
		if (this.isActive != offer.isActive) return false;
		if (!Intrinsics.areEqual(this.itemCount, offer.itemCount)) return false;
		// The price comparison goes through Double.equals, so two NaN prices count as equal while
		// 0.0 and -0.0 do not.
		if (!Intrinsics.areEqual(this.offerPrice, offer.offerPrice)) return false;

		return true;
	}

	/**
	 * The productID column under the getter name the insert adapter binds from.
	 */
	public final int getProductId() {
		return this.productID;
	}
}
