/*
 * Gives the phone type for collectBasicInfo, which casts the cached value to Integer and stores
 * its decimal string.
 */
package com.telriren.android.readphone.device;

import android.telephony.TelephonyManager;

class PhoneTypeSupplier implements DeviceInfo.Supplier {
    public final TelephonyManager telephonyManager;

    public PhoneTypeSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        return telephonyManager.getPhoneType();
    }
}
