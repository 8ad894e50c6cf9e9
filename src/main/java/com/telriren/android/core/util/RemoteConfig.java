package com.telriren.android.core.util;

import android.content.Context;

import org.json.JSONObject;

public class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return instance;
    }

    // Keeps the server's config: the record's slots it asks for, read back by Prefs.getFlags.
    public void apply(Context context, JSONObject config) {
        Prefs.setFlags(context, config.optJSONArray("flags"));
    }
}
