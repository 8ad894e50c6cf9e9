package com.telriren.android.core.util;

import android.app.Application;
import android.content.Context;

public class ProcessUtil {
    // The main process carries the package's own name.
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
