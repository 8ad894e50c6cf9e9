package com.telriren.android.shell.common;

public class ThrowableFormatter {
    // The error text: class and message, then each cause the same way.
    public static Object format(Throwable t) {
        StringBuilder text = new StringBuilder();
        for (Throwable cause = t; cause != null; cause = cause.getCause()) {
            if (cause != t) {
                text.append(" caused by ");
            }
            text.append(cause.getClass().getName()).append(": ").append(cause.getMessage());
        }
        return text;
    }
}
