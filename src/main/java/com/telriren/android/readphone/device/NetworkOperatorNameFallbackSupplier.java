/*
 * Reads the network operator name when collectReflectInfo's first-slot read returns its marker,
 * and it is cached under a key shared with NetworkOperatorNameSupplier.
 */
package com.telriren.android.readphone.device;

import android.telephony.TelephonyManager;

class NetworkOperatorNameFallbackSupplier implements DeviceInfo.Supplier {
    public final TelephonyManager telephonyManager;

    public NetworkOperatorNameFallbackSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public String read() {
        return telephonyManager.getNetworkOperatorName();
    }

    @Override
    public Object get() {
        return read();
    }
}
