/*
 * Describes a photo album by id, name, photo count, cover thumbnail Uri and source PhotoType. The
 * count and thumbnail can change after creation. Since equals and hashCode include them, an album
 * compares and hashes differently after either changes.
 */
package com.tormevan.instabook.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class Album
{
	private final String id;
	private final String name;
	/**
	 * setCount changes this value, so changing it while the album is a key in a hash map or set
	 * leaves the album in the wrong bucket.
	 */
	private int count;
	private Uri thumbnailUri;
	private final PhotoType photoType;

	public Album(String id, String name, int count, Uri thumbnailUri, PhotoType photoType)
	{
		// photoType is the only argument checked for null. hashCode depends on this check because
		// it calls photoType.hashCode without a guard.
		Intrinsics.checkNotNullParameter(photoType, "photoType");
		this.id = id;
		this.name = name;
		this.count = count;
		this.thumbnailUri = thumbnailUri;
		this.photoType = photoType;
	}

	public final int getCount() {
		return this.count;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final String getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	public final PhotoType getPhotoType() {
		return this.photoType;
	}

	public final Uri getThumbnailUri() {
		return this.thumbnailUri;
	}

	public final void setThumbnailUri(Uri thumbnailUri) {
		this.thumbnailUri = thumbnailUri;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof Album)) {
			return false;
		} else {
			Album that = (Album)object;
			if (!Intrinsics.areEqual(this.id, that.id)) {
				return false;
			} else if (!Intrinsics.areEqual(this.name, that.name)) {
				return false;
			} else if (this.count != that.count) {
				return false;
			} else if (!Intrinsics.areEqual(this.thumbnailUri, that.thumbnailUri)) {
				return false;
			} else {
				return this.photoType == that.photoType;
			}
		}
	}

	@Override
	public final int hashCode() {
		// Folds id, name, count, thumbnailUri and photoType in that order with a factor of 31, and
		// the nullable fields count as 0.
		return (((((this.id == null ? 0 : this.id.hashCode()) * 31 + (this.name == null ? 0 : this.name.hashCode())) * 31 + this.count) * 31 + (this.thumbnailUri == null ? 0 : this.thumbnailUri.hashCode())) * 31 + this.photoType.hashCode());
	}

	@Override
	public final String toString() {
		return "Album(id=" + this.id + ", name=" + this.name + ", count=" + this.count + ", thumbnailUri=" + this.thumbnailUri + ", photoType=" + this.photoType + ')';
	}
}
