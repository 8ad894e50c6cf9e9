/*
 * Receives all of getDeviceInfo's answer in one call, from the device id through to the app key.
 */
package com.telriren.android.shell.inter;

import com.telriren.android.shell.common.TDDeviceAPIStatus;

public interface TDDeviceInfoCallback {
    void onResult(String deviceId, String token, String sdkStatus, int keyStatus, TDDeviceAPIStatus apiStatus, String appKey);
}
