package com.tormevan.instabook.service.instagram;

import com.google.gson.f;
import com.google.gson.g_2;

import h8.d_2;

import j$.time.OffsetDateTime;
import j$.time.format.DateTimeFormatter;
import j$.util.DesugarDate;

import java.util.Date;

public final class InstagramDateParser implements f<Date> {
    public final DateTimeFormatter formatter;

    @Override
    public Date b(g_2 reader) {
        // A null string or any parse failure returns null, after the failure is reported.
        try {
            String dateString = reader.f();
            return dateString != null ? DesugarDate.from(OffsetDateTime.parse(dateString, this.formatter).toInstant()) : null;
        } catch (Exception e) {
            d_2.a().b(e);
        }
        return null;
    }

    public InstagramDateParser() {
        // A single X parses "Z" or offsets like +01 or +0100, but not +01:00. Seconds are
        // required.
        this.formatter = DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ssX");
    }
}
