/*
 * Reads and writes the server-driven SDK config in a private SharedPreferences file. Each setter
 * commits with apply, which writes asynchronously but is visible to reads in this process at once.
 * The "updateTime" key, written together with "mode" by setUpdateTime, drives both isLimited and
 * isExpired.
 */
package com.telriren.android.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import org.json.JSONArray;
import org.json.JSONException;

// What the server's config tells the SDK, kept in SharedPreferences.
public class Prefs {
    private static final String FILE = "telriren_prefs";

    public static SharedPreferences of(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int[] getFlags(Context context) {
        // The slot list is stored as a JSON array string.
        String stored = of(context).getString("flags", null);
        if (stored == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(stored);
            int[] flags = new int[array.length()];
            for (int i = 0; i < flags.length; i++) {
                flags[i] = array.getInt(i);
            }
            return flags;
        } catch (JSONException e) {
            // A malformed string, or an element that is not an int, makes the whole list null, the
            // same as no list.
            return null;
        }
    }

    public static void setFlags(Context context, JSONArray flags) {
        // A null array stores null, which SharedPreferences treats as removing the key.
        of(context).edit().putString("flags", flags != null ? flags.toString() : null).apply();
    }

    public static int getChannel(Context context) {
        // Defaults to channel 1 when the server has set none.
        return of(context).getInt("channel", 1);
    }

    public static void setChannel(Context context, int channel) {
        of(context).edit().putInt("channel", channel).apply();
    }

    // The server's last answer asked for a mode other than 0, and its interval has not passed.
    public static boolean isLimited(Context context) {
        SharedPreferences prefs = of(context);
        // The interval is stored as an int of milliseconds. Its default of -1 means no limit is in
        // force until the server sets one.
        long interval = prefs.getInt("interval", -1);
        // For example, mode 2, interval 60000, last update 30 seconds ago gives 30000 < 60000, so
        // the SDK is limited. Mode 0 is never limited.
        return prefs.getInt("mode", 0) != 0 && System.currentTimeMillis() - prefs.getLong("updateTime", 0L) < interval;
    }

    public static void setEndpoint(Context context, String url) {
        of(context).edit().putString("endpoint", url).apply();
    }

    public static void setInterval(Context context, int intervalMs) {
        of(context).edit().putInt("interval", intervalMs).apply();
    }

    public static void setUpdateTime(Context context, long time, int mode) {
        of(context).edit().putLong("updateTime", time).putInt("mode", mode).apply();
    }

    public static long cacheHours(Context context) {
        // Defaults to 24 hours.
        return of(context).getLong("cacheHours", 24L);
    }

    public static void setCacheHours(Context context, long hours) {
        of(context).edit().putLong("cacheHours", hours).apply();
    }

    public static long tokenMinutes(Context context) {
        // Defaults to 1440 minutes, that is, 24 hours.
        return of(context).getLong("tokenMinutes", 1440L);
    }

    public static void setTokenMinutes(Context context, long minutes) {
        of(context).edit().putLong("tokenMinutes", minutes).apply();
    }

    // The last config is older than its cache hours.
    public static boolean isExpired(Context context) {
        // A missing updateTime reads as 0, so a device that never got a config is always expired.
        return System.currentTimeMillis() - of(context).getLong("updateTime", 0L) >= cacheHours(context) * DateUtils.HOUR_IN_MILLIS;
    }
}
