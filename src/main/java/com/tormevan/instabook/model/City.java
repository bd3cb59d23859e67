/*
 * A city read by Gson, with its English name under "en", its Arabic name under "ar", a delivery
 * charge and its areas. getLocalizedText returns the Arabic name when the session language is "ar"
 * and the English name otherwise.
 */
package com.tormevan.instabook.model;

import app.session.AppSession;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class City {

    /**
     * Gson reads these two from the keys in the annotations, not from the field names.
     */
    @SerializedName("en")
    private String englishText;
    @SerializedName("ar")
    private String arabicText;
    private int deliveryCharge;
    private List<Area> areas;

    public final String getLocalizedText() {
        if (Intrinsics.areEqual(AppSession.language, "ar")) {
            return this.arabicText;
        }
        return this.englishText;
    }

    public final List<Area> getAreas() {
        return this.areas;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which accepts nulls, this calls hashCode on both names and on areas, so
        // it needs all three to be set.
        return this.areas.hashCode() + (((this.arabicText.hashCode() + this.englishText.hashCode() * 31) * 31 + this.deliveryCharge) * 31);
    }

    @Override
    public final String toString() {
        return "City(englishText=" + this.englishText + ", arabicText=" + this.arabicText + ", deliveryCharge=" + this.deliveryCharge + ", areas=" + this.areas + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof City)) {
            return false;
        }
        City city = (City) obj;
        if (!Intrinsics.areEqual(this.englishText, city.englishText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arabicText, city.arabicText)) {
            return false;
        }
        if (this.deliveryCharge != city.deliveryCharge) {
            return false;
        }
        if (Intrinsics.areEqual(this.areas, city.areas)) {
            return true;
        }
        return false;
    }
}
