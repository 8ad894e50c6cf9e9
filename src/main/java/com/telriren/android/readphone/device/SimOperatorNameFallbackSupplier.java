/*
 * Reads the SIM operator name when collectReflectInfo's slot-0 read returns its marker, and it
 * shares a cache key with SimOperatorNameSupplier.
 */
package com.telriren.android.readphone.device;

import android.telephony.TelephonyManager;

class SimOperatorNameFallbackSupplier implements DeviceInfo.Supplier {
    public final TelephonyManager telephonyManager;

    public SimOperatorNameFallbackSupplier(TelephonyManager telephonyManager) {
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
