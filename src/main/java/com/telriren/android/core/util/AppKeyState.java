/*
 * Holds the app-key status reported by the server. Only a disabled key outlives the process, by
 * copying the saved key into a "disabledKey" preference.
 */
package com.telriren.android.core.util;

import android.content.Context;

import com.telriren.android.shell.common.ErrorReporter;

// The server's verdict on the app key: kept in memory, and across starts when the key is disabled.
public class AppKeyState {
    private static final AppKeyState instance = new AppKeyState();
    /**
     * Volatile so a status set on one thread is seen by check and isBlocked on others.
     */
    private volatile Status status = Status.VALID;

    public enum Status {
        VALID, INVALID, DISABLED, EXPIRED, MISMATCH
    }

    public static AppKeyState getInstance() {
        return instance;
    }

    public Status check(Context context, String appKey) {
        // A persisted disabled key wins over the in-memory status, so a key disabled in an earlier
        // run is DISABLED from the first check.
        if (appKey != null && appKey.equals(Prefs.of(context).getString("disabledKey", null))) {
            return Status.DISABLED;
        }
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isBlocked() {
        // Any status other than VALID blocks, including MISMATCH and EXPIRED.
        return status != Status.VALID;
    }

    public void onInvalid(Context context) {
        ErrorReporter.report(ErrorReporter.Code.KEY_INVALID, status.name());
    }

    public void saveAppKey(Context context, String appKey) {
        Prefs.of(context).edit().putString("appKey", appKey).apply();
    }

    public void markValid(Context context) {
        status = Status.VALID;
        // Clears the persisted disabled mark as well as the in-memory status.
        Prefs.of(context).edit().remove("disabledKey").apply();
    }

    public void markDisabled(Context context) {
        // Copies whatever saveAppKey last stored, so saveAppKey must run first; otherwise a null
        // is written, which removes the mark.
        Prefs.of(context).edit().putString("disabledKey", Prefs.of(context).getString("appKey", null)).apply();
    }
}
