/*
 * Gson deserializer that reads a numeric count of seconds and turns it into a Date.
 */
package com.tormevan.instabook.service.facebook;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Type;
import java.util.Date;

public final class FacebookDateParser implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement reader, Type typeOfT, JsonDeserializationContext context) {
        Date date;
        try {
            long seconds = reader.getAsLong();
            // Multiplying by 1000 turns seconds into the milliseconds Date expects; 5 becomes 5000
            // ms after the epoch.
            date = new Date(seconds * 1000);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            date = null;
        }
        return date;
    }
}
