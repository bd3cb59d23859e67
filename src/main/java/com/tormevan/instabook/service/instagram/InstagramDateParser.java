/*
 * Gson deserializer that parses date-time text with a fixed pattern into a Date. The constructor
 * builds the formatter once and every call reuses it.
 */
package com.tormevan.instabook.service.instagram;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import java.lang.reflect.Type;
import java.util.Date;

public final class InstagramDateParser implements JsonDeserializer<Date> {
    /**
     * The pattern reads year, month, day, a literal T, hours, minutes and seconds, then an offset
     * such as Z, +01 or +0130.
     */
    public final DateTimeFormatter formatter;

    @Override
    public Date deserialize(JsonElement reader, Type typeOfT, JsonDeserializationContext context) {
        try {
            String dateString = reader.getAsString();
            return dateString != null ? Date.from(OffsetDateTime.parse(dateString, this.formatter).toInstant()) : null;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    public InstagramDateParser() {
        this.formatter = DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ssX");
    }
}
