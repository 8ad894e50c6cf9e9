package com.telriren.android.runtime.common;

import android.content.Context;

public class AppContext {
    // The application context of the running app, read from ActivityThread.
    public static Context get() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app != null ? ((Context) app).getApplicationContext() : null;
        } catch (Throwable t) {
            return null;
        }
    }
}
