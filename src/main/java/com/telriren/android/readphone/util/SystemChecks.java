/*
 * Runtime checks of the app's phone-state permission and of the platform API level.
 */
package com.telriren.android.readphone.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

public class SystemChecks {
    public static boolean canReadPhoneState(Context context) {
        // Checks the permission for this process's own pid and uid.
        return context.checkPermission(Manifest.permission.READ_PHONE_STATE, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isApiAtLeast(int level) {
        // For example isApiAtLeast(26) is true on API 26 and later.
        return Build.VERSION.SDK_INT >= level;
    }
}
