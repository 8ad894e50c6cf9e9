/*
 * Reads the network operator name for collectBasicInfo when getCellInfo finds no row, and it is
 * cached under a key shared with the fallback variant.
 */
package com.telriren.android.readphone.device;

import android.telephony.TelephonyManager;

class NetworkOperatorNameSupplier implements DeviceInfo.Supplier {
    public final TelephonyManager telephonyManager;

    public NetworkOperatorNameSupplier(TelephonyManager telephonyManager) {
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
