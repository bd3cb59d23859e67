/*
 * Records per tag, in a SharedPreferences file, the last time a heartbeat was allowed, and reports
 * whether a new time falls on a different calendar day.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class HeartBeatStorage {

    public static HeartBeatStorage instance;

    /**
     * Two timestamps count as the same day only if day, month, year and zone name all match in the
     * default time zone.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy z");

    public final SharedPreferences heartBeatPrefs;

    public HeartBeatStorage(Context context) {
        this.heartBeatPrefs = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
    }

    /** Stores the timestamp for the tag and returns true unless one was already stored on the same day. */
    public final synchronized boolean shouldSendHeartBeat(String tag, long timestamp) {
        if (this.heartBeatPrefs.contains(tag)) {
            SharedPreferences sharedPreferences = this.heartBeatPrefs;
            long lastTimestamp = sharedPreferences.getLong(tag, -1);
            // Example: a stored 23:50 and a new 00:10 the next day format differently, so this
            // returns true though only 20 minutes passed.
            if (!DATE_FORMAT.format(new Date(lastTimestamp)).equals(DATE_FORMAT.format(new Date(timestamp)))) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putLong(tag, timestamp);
                edit.apply();
                return true;
            }
            return false;
        }
        // A tag seen for the first time is stored and allowed; apply writes to disk in the
        // background.
        SharedPreferences.Editor edit2 = this.heartBeatPrefs.edit();
        edit2.putLong(tag, timestamp);
        edit2.apply();
        return true;
    }
}
