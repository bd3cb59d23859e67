/*
 * Holds an AWS access key pair plus a bucket name and region, filled from JSON by Gson through the
 * SerializedName keys. There is no constructor or setter here, so the fields are set reflectively,
 * and the getters, equals, hashCode and toString only read them.
 */
package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AWSCredentials
{
	/**
	 * The JSON keys carry an AWS prefix and the field names don't, so these annotations link the
	 * two. Renaming a field keeps the mapping working; changing a key string breaks it.
	 */
	@SerializedName("AWSSecretKey")
	private String secretKey;

	@SerializedName("AWSAccessKeyID")
	private String accessKeyID;

	@SerializedName("AWSBucketName")
	private String bucketName;

	@SerializedName("AWSBucketRegion")
	private String regionName;

	public final String getAccessKeyID() {
		return accessKeyID;
	}

	public final String getBucketName() {
		return bucketName;
	}

	public final String getRegionName() {
		return regionName;
	}

	public final String getSecretKey() {
		return secretKey;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof AWSCredentials)) {
			return false;
		} else {
			AWSCredentials that = (AWSCredentials)object;
			if (!Intrinsics.areEqual(this.secretKey, that.secretKey)) {
				return false;
			} else if (!Intrinsics.areEqual(this.accessKeyID, that.accessKeyID)) {
				return false;
			} else if (!Intrinsics.areEqual(this.bucketName, that.bucketName)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.regionName, that.regionName);
			}
		}
	}

	@Override
	public final int hashCode() {
		// Combines the four fields in the same order as equals with a factor of 31, and a null
		// field counts as 0, so equal objects get equal hashes.
		return (((((this.secretKey == null ? 0 : this.secretKey.hashCode()) * 31 + (this.accessKeyID == null ? 0 : this.accessKeyID.hashCode())) * 31 + (this.bucketName == null ? 0 : this.bucketName.hashCode())) * 31) + (this.regionName == null ? 0 : this.regionName.hashCode()));
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		StringBuilder text = builder.append("AWSCredentials(secretKey=").append(this.secretKey).append(", accessKeyID=").append(this.accessKeyID).append(", bucketName=").append(this.bucketName).append(", regionName=");
		return text.append(this.regionName).append(')').toString();
	}
}
