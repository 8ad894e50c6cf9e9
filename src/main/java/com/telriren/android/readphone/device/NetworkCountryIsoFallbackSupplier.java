/*
 * Reads the network country ISO for collectReflectInfo's first-slot fallback, and its result is
 * cached under a key shared with NetworkCountryIsoSupplier.
 */
package com.telriren.android.readphone.device;

import android.telephony.TelephonyManager;

class NetworkCountryIsoFallbackSupplier implements DeviceInfo.Supplier {
    public final TelephonyManager telephonyManager;

    public NetworkCountryIsoFallbackSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public String read() {
        return telephonyManager.getNetworkCountryIso();
    }

    @Override
    public Object get() {
        return read();
    }
}
