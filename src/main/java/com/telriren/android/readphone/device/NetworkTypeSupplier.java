/*
 * Gives the network type when collectReflectInfo's first-slot read returns its marker, and it
 * shares a cache key with NetworkTypeFallbackSupplier.
 */
package com.telriren.android.readphone.device;

import android.telephony.TelephonyManager;

class NetworkTypeSupplier implements DeviceInfo.Supplier {
    public final TelephonyManager telephonyManager;

    public NetworkTypeSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public Integer read() {
        try {
            return telephonyManager.getNetworkType();
        } catch (Throwable e) {
            // Any throwable becomes 0, which is then cached like a real value.
            return 0;
        }
    }

    @Override
    public Object get() {
        return read();
    }
}
