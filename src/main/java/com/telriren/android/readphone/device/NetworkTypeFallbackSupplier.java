/*
 * Gives the network type for collectBasicInfo, which calls it only with phone-state permission.
 */
package com.telriren.android.readphone.device;

import android.telephony.TelephonyManager;

class NetworkTypeFallbackSupplier implements DeviceInfo.Supplier {
    public final TelephonyManager telephonyManager;

    public NetworkTypeFallbackSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        try {
            return telephonyManager.getNetworkType();
        } catch (Throwable e) {
            // A throwing call becomes 0, so getOrLoad caches 0.
            return 0;
        }
    }
}
