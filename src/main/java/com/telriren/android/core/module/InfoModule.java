package com.telriren.android.core.module;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

// Keeps the version info reported to it and the description of the SDK's status.
public class InfoModule {
    private final Map<Integer, String> versions = new HashMap<>();
    private volatile String statusDescription = "";

    public synchronized void report(Context context, int kind, String name, String version) {
        versions.put(kind, name + version);
    }

    public void update(String description) {
        statusDescription = description;
    }
}
