/*
 * Writes string values to a private SharedPreferences file kept apart from Prefs' file.
 */
package com.telriren.android.runtime.common;

import android.content.Context;

public class SharedStore {
    private static final String FILE = "telriren_shared";

    public static void put(Context context, String key, String value) {
        // apply writes to disk asynchronously.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
