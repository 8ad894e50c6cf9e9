/*
 * Reads the network operator code for collectBasicInfo when getCellInfo finds no row, and it is
 * cached under a key shared with NetworkOperatorCodeSupplier.
 */
package com.telriren.android.readphone.device;

import android.telephony.TelephonyManager;

class NetworkOperatorCodeFallbackSupplier implements DeviceInfo.Supplier {
    public final TelephonyManager telephonyManager;

    public NetworkOperatorCodeFallbackSupplier(TelephonyManager telephonyManager) {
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
