/*
 * Each report stores its message under its code, bumps that code's counter and logs a warning,
 * while record bumps the counter alone and count reads it. report, record and count lock on the
 * class, so the two maps change together.
 */
package com.telriren.android.shell.common;

import android.util.Log;

import java.util.EnumMap;
import java.util.Map;

// Keeps the SDK's error reports: the last message and a count for each code.
public class ErrorReporter {
    private static final String TAG = "ErrorReporter";
    /**
     * One entry per code: a later report replaces the earlier message, while that code's count
     * keeps rising.
     */
    private static final Map<Code, String> lastReports = new EnumMap<>(Code.class);
    private static final Map<Code, Integer> counts = new EnumMap<>(Code.class);

    public enum Code {
        LIBRARY_LOAD_FAILED, INVALID_URL, INVALID_PARTNER_URL, REQUEST, SKIPPED, DECRYPT_FAILED, RESPONSE_ERROR,
        KEY_INVALID, KEY_DISABLED, KEY_EXPIRED, KEY_MISMATCH, DATA_RESET, NOT_INITIALIZED, ASYNC_TIMEOUT,
        SYNC_TIMEOUT, INIT
    }

    public enum UrlCheck {
        INSTANCE;

        public String message() {
            return "invalid server url";
        }
    }

    public enum PartnerUrlCheck {
        INSTANCE;

        public String message() {
            return "invalid partner url";
        }
    }

    public static synchronized void report(Code code, String message) {
        lastReports.put(code, message);
        record(code);
        Log.w(TAG, code + ": " + message);
    }

    public static synchronized void record(Code code) {
        // Starts an unseen code at 1; otherwise adds 1 to its count.
        counts.merge(code, 1, Integer::sum);
    }

    public static synchronized int count(Code code) {
        return counts.getOrDefault(code, 0);
    }

    /**
     * Touches neither shared map, so it needs no lock.
     */
    public static Object wrap(Throwable t) {
        return ThrowableFormatter.format(t);
    }
}
