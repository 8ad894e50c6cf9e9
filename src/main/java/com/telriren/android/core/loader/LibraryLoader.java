package com.telriren.android.core.loader;

import android.content.Context;

public class LibraryLoader {
    // Loads the SDK's native library, under its second name when the first fails; throws when neither loads.
    public static void load(Context context, String name, String fallback) {
        try {
            System.loadLibrary(name);
        } catch (Throwable first) {
            System.loadLibrary(fallback);
        }
    }
}
