/*
 * Reports the active subscription count as a decimal string and clears the supplier cache in
 * DeviceInfo.
 */
package com.telriren.android.readphone.device;

import android.content.Context;
import android.telephony.SubscriptionManager;

public class SubscriptionHelper {
   public static String getActiveSimCount(Context context) {
      return String.valueOf(SubscriptionManager.from(context).getActiveSubscriptionInfoCount());
   }

   public static void clearCache() {
      DeviceInfo.clearCache();
   }
}
