package com.tormevan.instabook.service;

import com.google.gson.f;
import com.google.gson.g_2;

import h8.d_2;

import j$.time.Instant;
import j$.util.DesugarDate;

import java.util.Date;

/**
 * Reads a date written as an ISO-8601 instant string.
 */
public final class UTCDateParser implements f<Date> {

    @Override
    public Date b(g_2 reader) {
        Date date;
        // A null string gives null, and any parse failure is reported and also gives null.
        try {
            String dateString = reader.f();
            date = dateString != null ? DesugarDate.from(Instant.parse(dateString)) : null;
        } catch (Exception e) {
            d_2.a().b(e);
            e.printStackTrace();
            date = null;
        }
        return date;
    }
}
