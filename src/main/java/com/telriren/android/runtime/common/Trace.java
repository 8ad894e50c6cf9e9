/*
 * Logs a named step at debug level under the tag "Trace".
 */
package com.telriren.android.runtime.common;

import android.util.Log;

public class Trace {
    public static void mark(String step) {
        Log.d("Trace", step);
    }
}
