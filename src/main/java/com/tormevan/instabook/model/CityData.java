/*
 * Wraps a list of City entries and delegates equality, hashing and toString to it. Two wrappers
 * are equal when their lists hold equal cities in the same order.
 */
package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CityData {

    private List<City> cities;

    /**
     * @return the cities
     */
    public final List<City> getCities() {
        return this.cities;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CityData)) {
            return false;
        }
        if (Intrinsics.areEqual(this.cities, ((CityData) obj).cities)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Needs cities to be non-null; equals on its own also accepts two null lists.
        return this.cities.hashCode();
    }

    @Override
    public final String toString() {
        return "CityData(cities=" + this.cities + ")";
    }
}
