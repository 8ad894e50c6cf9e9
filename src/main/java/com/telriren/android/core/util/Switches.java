/*
 * Caches the persisted "disabled" flag in memory. isEnabled reads the preference only while the
 * cache is empty, disable writes both, and refresh empties the cache so the next call reads the
 * preference again.
 */
package com.telriren.android.core.util;

import android.content.Context;

// Whether the SDK may collect; the server can switch it off.
public class Switches {
    /**
     * Null means "not yet read". Volatile so every thread sees a change. Two threads may both fill
     * it, but both read the same value.
     */
    private static volatile Boolean enabled;

    public static boolean isEnabled(Context context) {
        Boolean value = enabled;
        if (value == null) {
            value = !Prefs.of(context).getBoolean("disabled", false);
            enabled = value;
        }
        return value;
    }

    public static void disable(Context context) {
        Prefs.of(context).edit().putBoolean("disabled", true).apply();
        enabled = false;
    }

    public static void refresh() {
        // Nothing here clears the persisted flag, so after disable a refresh still reads false.
        enabled = null;
    }
}
