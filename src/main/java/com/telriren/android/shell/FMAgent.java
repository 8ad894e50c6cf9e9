package com.telriren.android.shell;

public class FMAgent {
    // Whether the device was on USB power when the SDK started.
    public static boolean usbConnected;
}
