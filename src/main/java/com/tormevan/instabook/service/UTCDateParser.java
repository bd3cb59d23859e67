/*
 * Gson deserializer that turns the instant text accepted by Instant.parse into a Date.
 */
package com.tormevan.instabook.service;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.time.Instant;

import java.lang.reflect.Type;
import java.util.Date;

public final class UTCDateParser implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement reader, Type typeOfT, JsonDeserializationContext context) {
        Date date;
        try {
            String dateString = reader.getAsString();
            date = dateString != null ? Date.from(Instant.parse(dateString)) : null;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            date = null;
        }
        return date;
    }
}
