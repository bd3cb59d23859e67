package com.tormevan.instabook.service.facebook;

import com.google.gson.f;
import com.google.gson.g_2;

import h8.d_2;

import java.util.Date;

public final class FacebookDateParser implements f<Date> {

    @Override
    public Date b(g_2 reader) {
        Date date;
        try {
            // The value is in epoch seconds. Multiplying by 1000 in long arithmetic gives Date's
            // milliseconds, e.g. 5 becomes 5000.
            long seconds = reader.c();
            date = new Date(seconds * 1000);
        } catch (Exception e) {
            d_2.a().b(e);
            e.printStackTrace();
            date = null;
        }
        return date;
    }
}
