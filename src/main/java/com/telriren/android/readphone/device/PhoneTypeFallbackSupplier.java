/*
 * Gives the phone type when collectReflectInfo's first-slot read returns its marker, and it shares
 * a cache key with PhoneTypeSupplier.
 */
package com.telriren.android.readphone.device;

import android.telephony.TelephonyManager;

class PhoneTypeFallbackSupplier implements DeviceInfo.Supplier {
    public final TelephonyManager telephonyManager;

    public PhoneTypeFallbackSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public Integer read() {
        return telephonyManager.getPhoneType();
    }

    @Override
    public Object get() {
        return read();
    }
}
