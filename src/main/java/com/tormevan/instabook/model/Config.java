/*
 * Holds the app configuration as Gson reads it: the service block under the key "services", three
 * ISO-8601 update timestamps, delivery charges and areas, and the latest app version. The
 * timestamps arrive as strings, and parseUpdateTimes must run before any of the three update-time
 * getters, which return 0 until then. The derived millisecond fields are left out of equals,
 * hashCode and toString, so two configs compare by their raw strings only.
 */
package com.tormevan.instabook.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class Config {

    /**
     * The JSON key is plural while the field is singular; Gson maps one to the other through the
     * annotation.
     */
    @SerializedName("services")
    private Service service;

    private String categoryUpdatedTimestamp;
    private String productUpdatedTimestamp;
    private String contentUpdatedTimestamp;
    private Map<String, Integer> deliveryAreas;
    /**
     * getDefaultShippingPrice also returns this field, so both getters give the same value.
     */
    private double baseDeliveryCharge;
    private String latestAppVersion;
    private List<String> areas;

    /**
     * Epoch milliseconds, set only by parseUpdateTimes.
     */
    private long productUpdatedTime;
    private long categoryUpdatedTime;
    private long contentUpdatedTime;

    /**
     * Instant.parse accepts only the ISO-8601 instant form, and a null or malformed string throws.
     * The three strings are parsed in the order product, category, content, so a failure leaves
     * the fields parsed before it with their new values.
     */
    public final void parseUpdateTimes() {
        Date productDate = Date.from(Instant.parse(this.productUpdatedTimestamp));
        this.productUpdatedTime = productDate.getTime();
        Date categoryDate = Date.from(Instant.parse(this.categoryUpdatedTimestamp));
        this.categoryUpdatedTime = categoryDate.getTime();
        Date contentDate = Date.from(Instant.parse(this.contentUpdatedTimestamp));
        this.contentUpdatedTime = contentDate.getTime();
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on service and the three timestamp strings directly, so these must be
        // non-null. The other reference fields add 0 when null, and the charge adds its bit
        // pattern folded to an int.
        int result = (this.categoryUpdatedTimestamp.hashCode() + this.service.hashCode() * 31) * 31;
        result = (this.productUpdatedTimestamp.hashCode() + result) * 31;
        result = (this.contentUpdatedTimestamp.hashCode() + result) * 31;
        Map<String, Integer> map = this.deliveryAreas;
        result = (result + (map == null ? 0 : map.hashCode())) * 31;
        long chargeBits = Double.doubleToLongBits(this.baseDeliveryCharge);
        String version = this.latestAppVersion;
        result = ((result + (int) (chargeBits ^ (chargeBits >>> 32))) * 31 + (version == null ? 0 : version.hashCode())) * 31;
        List<String> list = this.areas;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Config)) {
            return false;
        }
        Config config = (Config) obj;
        if (!Intrinsics.areEqual(this.service, config.service)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryUpdatedTimestamp, config.categoryUpdatedTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productUpdatedTimestamp, config.productUpdatedTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentUpdatedTimestamp, config.contentUpdatedTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryAreas, config.deliveryAreas)) {
            return false;
        }
        // Double.compare keeps this consistent with the bit-based hash: NaN matches NaN and 0.0
        // differs from -0.0.
        if (Double.compare(this.baseDeliveryCharge, config.baseDeliveryCharge) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestAppVersion, config.latestAppVersion)) {
            return false;
        }
        if (Intrinsics.areEqual(this.areas, config.areas)) {
            return true;
        }
        return false;
    }

    public final List<String> getAreas() {
        return this.areas;
    }

    public final double getBaseDeliveryCharge() {
        return this.baseDeliveryCharge;
    }

    public final long getCategoryUpdatedTime() {
        return this.categoryUpdatedTime;
    }

    public final long getContentUpdatedTime() {
        return this.contentUpdatedTime;
    }

    public final String getLatestAppVersion() {
        return this.latestAppVersion;
    }

    public final long getProductUpdatedTime() {
        return this.productUpdatedTime;
    }

    public final Service getService() {
        return this.service;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Config(service=");
        sb.append(this.service);
        sb.append(", categoryUpdatedTimestamp=");
        sb.append(this.categoryUpdatedTimestamp);
        sb.append(", productUpdatedTimestamp=");
        sb.append(this.productUpdatedTimestamp);
        sb.append(", contentUpdatedTimestamp=");
        sb.append(this.contentUpdatedTimestamp);
        sb.append(", deliveryAreas=");
        sb.append(this.deliveryAreas);
        sb.append(", baseDeliveryCharge=");
        sb.append(this.baseDeliveryCharge);
        sb.append(", latestAppVersion=");
        sb.append(this.latestAppVersion);
        sb.append(", areas=");
        sb.append(this.areas);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Fixed keys the app sends to other services.
     */
    public static final class Keys {
        public static final String GOOGLE_CLIENT_KEY = "YOUR_CLIENT_ID.apps.googleusercontent.com";
    }

    /**
     * The delivery charge when the address has none, as the purchase event reads it.
     */
    public final double getDefaultShippingPrice() {
        return this.baseDeliveryCharge;
    }
}
