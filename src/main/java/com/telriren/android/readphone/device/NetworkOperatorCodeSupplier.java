/*
 * Reads the network operator code when collectReflectInfo's first-slot read returns its marker,
 * and the value is cached under a key shared with the fallback variant.
 */
package com.telriren.android.readphone.device;

import android.telephony.TelephonyManager;

class NetworkOperatorCodeSupplier implements DeviceInfo.Supplier {
    public final TelephonyManager telephonyManager;

    public NetworkOperatorCodeSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public String read() {
        return telephonyManager.getNetworkOperator();
    }

    @Override
    public Object get() {
        return read();
    }
}
