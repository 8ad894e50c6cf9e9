package com.telriren.android.core.error;

// Thrown by collection while the SDK is switched off.
public class DisabledException extends Exception {
}
