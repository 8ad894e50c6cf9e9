/*
 * Reads the SIM operator name for collectBasicInfo, which calls it only when the SIM state is
 * ready.
 */
package com.telriren.android.readphone.device;

import android.telephony.TelephonyManager;

class SimOperatorNameSupplier implements DeviceInfo.Supplier {
    public final TelephonyManager telephonyManager;

    public SimOperatorNameSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public String read() {
        return telephonyManager.getSimOperatorName();
    }

    @Override
    public Object get() {
        return read();
    }
}
