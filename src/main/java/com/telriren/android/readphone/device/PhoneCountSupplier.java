/*
 * Gives the phone slot count, which collectDeviceInfo checks against 2 before using the manager
 * itself as a reflective source.
 */
package com.telriren.android.readphone.device;

import android.telephony.TelephonyManager;

class PhoneCountSupplier implements DeviceInfo.Supplier {
    public final TelephonyManager telephonyManager;

    public PhoneCountSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        return telephonyManager.getPhoneCount();
    }
}
