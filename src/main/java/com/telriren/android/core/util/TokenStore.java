/*
 * Manages the server token in two places: an in-memory current entry, and a persisted token with
 * its time. It also keeps a device id derived from the token and a random fallback id. Expiry of
 * the persisted token and id uses the server's "expiry" seconds, while the in-memory token uses
 * Prefs.tokenMinutes.
 */
package com.telriren.android.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.telriren.android.core.collect.Collector;
import com.telriren.android.core.state.FetchState;
import com.telriren.android.core.state.TokenEntry;
import com.telriren.android.o0O00o00OOoOo0oooOoo00.config.ParsedResponse;

import java.util.UUID;

// The server's token, the device ids built from it, and the ids kept for when neither is at hand.
public class TokenStore {
    /**
     * Volatile so a token set on one thread is seen by isCached on others.
     */
    private static volatile TokenEntry current;

    public static String encode(ParsedResponse data) {
        // Packs every non-null slot, with no slot filter, an empty tag and an empty token, then
        // Base64 encodes it without line breaks.
        return Base64.encodeToString(Collector.write(data, null, "", null), Base64.NO_WRAP);
    }

    public static String buildId(String token, int fresh) {
        // For example fresh 1 and token "abc" give "1:abc".
        return fresh + ":" + token;
    }

    public static TokenEntry current() {
        return current;
    }

    public static void setCurrent(String token, long timestamp, boolean fresh) {
        current = new TokenEntry(token, timestamp);
        // Freshness lives in FetchState, not in the entry.
        FetchState.getInstance().setFresh(fresh);
    }

    public static void reset() {
        current = null;
    }

    // The token in hand is younger than the server's token minutes.
    public static boolean isCached(Context context) {
        TokenEntry entry = current;
        // With the default 1440 minutes the token is cached for 86,400,000 ms after its timestamp.
        return entry != null && System.currentTimeMillis() - entry.timestamp() < Prefs.tokenMinutes(context) * 60000L;
    }

    public static void store(Context context, String token, long timestamp) {
        Prefs.of(context).edit().putString("token", token).putLong("tokenTime", timestamp).apply();
    }

    public static TokenEntry load(Context context) {
        SharedPreferences prefs = Prefs.of(context);
        String token = prefs.getString("token", null);
        // A stored token without a time reads time 0, which isUnexpired treats as expired.
        return token != null ? new TokenEntry(token, prefs.getLong("tokenTime", 0L)) : null;
    }

    public static void setExpiry(Context context, long seconds) {
        Prefs.of(context).edit().putLong("expiry", seconds).apply();
    }

    public static boolean isValid(Context context) {
        // Checks the persisted token's time, not the in-memory entry.
        return isUnexpired(context, Prefs.of(context).getLong("tokenTime", 0L));
    }

    public static void save(Context context, String deviceId, long timestamp) {
        Prefs.of(context).edit().putString("deviceId", deviceId).putLong("deviceIdTime", timestamp).apply();
    }

    // The last device id handed out, while the token it came from is unexpired.
    public static String cachedId(Context context) {
        SharedPreferences prefs = Prefs.of(context);
        // The id is returned only while its own save time is within the expiry window; otherwise
        // null.
        return isUnexpired(context, prefs.getLong("deviceIdTime", 0L)) ? prefs.getString("deviceId", null) : null;
    }

    public static void clear(Context context) {
        // The fallback id and the expiry setting survive a clear.
        Prefs.of(context).edit().remove("token").remove("tokenTime").remove("deviceId").remove("deviceIdTime").apply();
    }

    // An id this device keeps, made once.
    public static synchronized String fallbackId(Context context) {
        SharedPreferences prefs = Prefs.of(context);
        String id = prefs.getString("fallbackId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("fallbackId", id).apply();
        }
        return id;
    }

    private static boolean isUnexpired(Context context, long timestamp) {
        // Expiry is in seconds and defaults to 259200, that is, 72 hours. A zero or negative
        // timestamp is never valid.
        return timestamp > 0 && System.currentTimeMillis() - timestamp < Prefs.of(context).getLong("expiry", 259200L) * 1000L;
    }
}
