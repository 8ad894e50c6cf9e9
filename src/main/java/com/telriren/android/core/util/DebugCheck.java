/*
 * Tells whether the running app was built debuggable.
 */
package com.telriren.android.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugCheck {
    public static boolean isDebuggable(Context context) {
        // A null context counts as not debuggable.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
