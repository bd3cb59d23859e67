/*
 * Describes a sign-up request. Name, email, password, phone number and the address parts landmark,
 * building, street and area come from the caller, while city and platform are fixed constants. All
 * fields are final and set only by the constructor. Any caller-supplied field may be null: equals
 * compares null-safely and hashCode counts a null as 0. city and platform are dereferenced
 * directly, since the constructor always sets them.
 */
package com.tormevan.instabook.model.request;


import kotlin.jvm.internal.Intrinsics;

public final class SignUpRequest {
    private final String name;
    private final String email;
    private final String password;
    private final String phone_number;
    private final String landmark;
    private final String building;
    private final String street;
    private final String area;
    private final String city;
    private final String platform;

    /**
     * Takes eight strings in a fixed order without checks, so swapped arguments such as street and
     * area compile and are stored as given.
     */
    public SignUpRequest(String name, String email, String password, String phone_number, String landmark, String building, String street, String area) {
        this.name = name;
        this.email = email;
        this.password = password;
        this.phone_number = phone_number;
        this.landmark = landmark;
        this.building = building;
        this.street = street;
        this.area = area;
        // The city is not a parameter: every request carries this one value, whatever address
        // parts were passed in.
        this.city = "Greater Cairo";
        this.platform = "Android";
    }

    public int hashCode() {
        // Example: if every caller-supplied field is null, the first eight steps leave 0, so the
        // hash is city hash × 31 + platform hash.
        int result = (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31 + (this.password == null ? 0 : this.password.hashCode());
        result = result * 31 + (this.phone_number == null ? 0 : this.phone_number.hashCode());
        result = result * 31 + (this.landmark == null ? 0 : this.landmark.hashCode());
        result = result * 31 + (this.building == null ? 0 : this.building.hashCode());
        result = result * 31 + (this.street == null ? 0 : this.street.hashCode());
        result = result * 31 + (this.area == null ? 0 : this.area.hashCode());
        result = result * 31 + this.city.hashCode();
        result = result * 31 + this.platform.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder p = new StringBuilder("SignUpRequest(name=");
        p.append(this.name);
        p.append(", email=");
        p.append(this.email);
        p.append(", password=");
        p.append(this.password);
        p.append(", phone_number=");
        p.append(this.phone_number);
        p.append(", landmark=");
        p.append(this.landmark);
        p.append(", building=");
        p.append(this.building);
        p.append(", street=");
        p.append(this.street);
        p.append(", area=");
        p.append(this.area);
        p.append(", city=");
        p.append(this.city);
        p.append(", platform=");
        return p.append(this.platform).append(')').toString();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SignUpRequest)) return false;

        SignUpRequest that = (SignUpRequest) o;

        // Fields are checked in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.email, that.email)) return false;
        if (!Intrinsics.areEqual(this.password, that.password)) return false;
        if (!Intrinsics.areEqual(this.phone_number, that.phone_number)) return false;
        if (!Intrinsics.areEqual(this.landmark, that.landmark)) return false;
        if (!Intrinsics.areEqual(this.building, that.building)) return false;
        if (!Intrinsics.areEqual(this.street, that.street)) return false;
        if (!Intrinsics.areEqual(this.area, that.area)) return false;
        if (!Intrinsics.areEqual(this.city, that.city)) return false;

        return Intrinsics.areEqual(this.platform, that.platform);
    }
}
