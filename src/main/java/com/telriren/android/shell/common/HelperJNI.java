package com.telriren.android.shell.common;

// Bridge to the SDK's native library, which LibraryLoader loads.
public class HelperJNI {
    public static native Object o0Oo0OO00O0O000ooOO0(int code, Object[] args);
}
