/*
 * Models a delivery address that moves as JSON through Gson, between Android components as a
 * Parcelable, and into one readable line through getFormattedAddress. Only the constructor sets id
 * and deliveryCharge; updateDetails rewrites the other seven fields in place. Parceling writes the
 * nine fields in a fixed order, and the nested CREATOR reads them back in that same order to
 * rebuild the object. equals and hashCode cover all nine fields, so an edit changes both.
 */
package com.tormevan.instabook.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

public final class Address implements Parcelable
{
	/**
	 * Android finds this public static field by the name CREATOR when it unparcels an Address, so
	 * the field must keep that name.
	 */
	public static final CREATOR CREATOR = new CREATOR();
	/**
	 * The JSON key address_id maps to id, and phone_number maps to phoneNumber the same way. The
	 * other fields use their own names as keys under Gson's default naming.
	 */
	@SerializedName("address_id")
	private final int id;
	private String name;
	private String building;
	private String street;
	private String area;
	private String landmark;
	private String city;
	@SerializedName("phone_number")
	private String phoneNumber;
	/**
	 * There is no setter for this field here; getDeliveryCharge and getShippingPrice both return
	 * it.
	 */
	private String deliveryCharge;

	public Address(int id,
				   String name,
				   String building,
				   String street,
				   String area,
				   String landmark,
				   String city,
				   String phoneNumber,
				   String deliveryCharge)
	{
		this.id = id;
		this.name = name;
		this.building = building;
		this.street = street;
		this.area = area;
		this.landmark = landmark;
		this.city = city;
		this.phoneNumber = phoneNumber;
		this.deliveryCharge = deliveryCharge;
	}

	/**
	 * Joins the non-null parts in the order building, street, area, landmark, city, separated by
	 * ", ". For example, building "12", street null, area "Maadi", landmark null and city "Cairo"
	 * give "12, Maadi, Cairo". Only nulls are skipped; empty strings are kept. If every part is
	 * null, the method returns null rather than an empty string.
	 */
	public final String getFormattedAddress()
	{
		ArrayList list = new ArrayList();
		String part = this.building;
		if (part != null) {
			list.add(part);
		}

		part = this.street;
		if (part != null) {
			list.add(part);
		}

		part = this.area;
		if (part != null) {
			list.add(part);
		}

		part = this.landmark;
		if (part != null) {
			list.add(part);
		}

		part = this.city;
		if (part != null) {
			list.add(part);
		}

		// A limit of -1 means no truncation, so the "..." marker is never added.
		return !list.isEmpty() ? CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null) : null;
	}

	/**
	 * The parameters put city before area, unlike the constructor, so arguments must follow this
	 * order. id and deliveryCharge keep their current values.
	 */
	public final void updateDetails(String name,
									String building,
									String street,
									String city,
									String area,
									String landmark, String phoneNumber)
	{
		this.name = name;
		this.building = building;
		this.street = street;
		this.landmark = landmark;
		this.area = area;
		this.city = city;
		this.phoneNumber = phoneNumber;
	}

	public final int getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	public final String getBuilding() {
		return this.building;
	}

	public final String getStreet() {
		return this.street;
	}

	public final String getArea() {
		return this.area;
	}

	public final String getLandmark() {
		return this.landmark;
	}

	public final String getPhoneNumber() {
		return this.phoneNumber;
	}

	public final String getDeliveryCharge() {
		return this.deliveryCharge;
	}

	public final String getCity() {
		return this.city;
	}

	/**
	 * The address as one line for the address list, the same as getFormattedAddress().
	 */
	public final String getAddressLine() {
		return getFormattedAddress();
	}

	/**
	 * The phone number under the name the address list reads.
	 */
	public final String getContactNumber() {
		return this.phoneNumber;
	}

	/**
	 * Compares all nine fields null-safely. Because updateDetails changes them, an Address must
	 * not be edited while it is held in a hash-based set or used as a map key.
	 */
	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof Address)) {
			return false;
		} else {
			Address that = (Address)object;
			if (this.id != that.id) {
				return false;
			} else if (!Intrinsics.areEqual(this.name, that.name)) {
				return false;
			} else if (!Intrinsics.areEqual(this.building, that.building)) {
				return false;
			} else if (!Intrinsics.areEqual(this.street, that.street)) {
				return false;
			} else if (!Intrinsics.areEqual(this.area, that.area)) {
				return false;
			} else if (!Intrinsics.areEqual(this.landmark, that.landmark)) {
				return false;
			} else if (!Intrinsics.areEqual(this.city, that.city)) {
				return false;
			} else if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.deliveryCharge, that.deliveryCharge);
			}
		}
	}

	@Override
	public final int hashCode() {
		// Starts from id and folds in the remaining fields in equals order with a factor of 31,
		// counting null fields as 0.
		int result = this.id;
		result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
		result = result * 31 + (this.building == null ? 0 : this.building.hashCode());
		result = result * 31 + (this.street == null ? 0 : this.street.hashCode());
		result = result * 31 + (this.area == null ? 0 : this.area.hashCode());
		result = result * 31 + (this.landmark == null ? 0 : this.landmark.hashCode());
		result = result * 31 + (this.city == null ? 0 : this.city.hashCode());
		result = result * 31 + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode());
		result = result * 31 + (this.deliveryCharge == null ? 0 : this.deliveryCharge.hashCode());
		return result;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		StringBuilder text = builder.append("Address(id=").append(this.id).append(", name=").append(this.name).append(", building=").append(this.building).append(", street=").append(this.street).append(", area=").append(this.area).append(", landmark=").append(this.landmark).append(", city=").append(this.city).append(", phoneNumber=").append(this.phoneNumber).append(", deliveryCharge=");
		return text.append(this.deliveryCharge).append(')').toString();
	}
	/**
	 * Returns 0 because no file descriptors are written to the parcel.
	 */
	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, final int flags) {

		// Writes id first, then eight strings. createFromParcel reads them in exactly this order,
		// so both methods must change together or values land in the wrong fields.
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		parcel.writeInt(this.id);
		parcel.writeString(this.name);
		parcel.writeString(this.building);
		parcel.writeString(this.street);
		parcel.writeString(this.area);
		parcel.writeString(this.landmark);
		parcel.writeString(this.city);
		parcel.writeString(this.phoneNumber);
		parcel.writeString(this.deliveryCharge);
	}
	public static final class CREATOR implements Parcelable.Creator<Address> {

		@Override
		public final Address createFromParcel(Parcel parcel) {

            // Reads the values in writeToParcel's order; a null string written there comes back as
            // null.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            final int id = parcel.readInt();
            final String name = parcel.readString();
            final String building = parcel.readString();
            final String street = parcel.readString();
            final String area = parcel.readString();
            final String landmark = parcel.readString();
            final String city = parcel.readString();
            final String phoneNumber = parcel.readString();
            String deliveryCharge = parcel.readString();
            return new Address(id, name, building, street, area, landmark, city, phoneNumber, deliveryCharge);
        }

		@Override
		public final Address[] newArray(int size) {
			return new Address[size];
		}
	}

	/**
	 * The delivery charge of this address, as the purchase event reads it.
	 */
	public final String getShippingPrice() {
		return this.deliveryCharge;
	}
}
