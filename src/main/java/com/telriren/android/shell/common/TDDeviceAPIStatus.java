/*
 * Immutable pair of a code and a message, which getDeviceInfo hands to its callback as the API
 * status.
 */
package com.telriren.android.shell.common;

public class TDDeviceAPIStatus {
    private final int code;
    private final String message;

    public TDDeviceAPIStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
