/*
 * Checks DeviceInfo's telephony reads under Robolectric. With READ_PHONE_STATE granted, the
 * network type and software version set on the shadow come back and fill a static cache, which
 * SubscriptionHelper.clearCache empties. Without that permission, both values are empty strings.
 * The SIM count comes from the active subscriptions on the shadow SubscriptionManager.
 */
package com.telriren.android.readphone.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private Application context;
    private TelephonyManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Known values on the shadow, so the collected ones can be compared exactly.
        shadowOf(manager).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(manager).setDeviceSoftwareVersion("sv-7");
    }

    /**
     * Reads DeviceInfo's private static cache map through reflection.
     */
    private static Map cache() throws Exception {
        Field field = DeviceInfo.class.getDeclaredField("cache");
        field.setAccessible(true);
        return (Map) field.get(null);
    }

    // The hidden field names all decode to one key, so each map keeps the value put last.
    @Test
    public void collectsTelephonyInfoIntoCacheThatClearCacheEmpties() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        Map basic = DeviceInfo.collectBasicInfo(context, manager);
        Map device = DeviceInfo.collectDeviceInfo(context, new HashMap(), manager);

        // The network type comes back as its decimal string, and the software version exactly as
        // set.
        assertEquals(String.valueOf(TelephonyManager.NETWORK_TYPE_LTE), basic.values().iterator().next());
        assertEquals("sv-7", device.values().iterator().next());
        assertFalse(cache().isEmpty());
        // Clearing through SubscriptionHelper empties DeviceInfo's own cache map.
        SubscriptionHelper.clearCache();
        assertTrue(cache().isEmpty());
    }

    @Test
    public void withoutPhoneStatePermissionLeavesNetworkTypeAndSoftwareVersionEmpty() {
        shadowOf(context).denyPermissions(Manifest.permission.READ_PHONE_STATE);

        // A denied permission yields "" rather than an exception.
        assertEquals("", DeviceInfo.collectBasicInfo(context, manager).values().iterator().next());
        assertEquals("", DeviceInfo.collectDeviceInfo(context, new HashMap(), manager).values().iterator().next());
    }

    @Test
    public void countsActiveSims() {
        SubscriptionManager subscriptions = context.getSystemService(SubscriptionManager.class);
        // Two subscriptions with distinct ids; the count comes back as the string "2".
        SubscriptionInfo first = SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo();
        SubscriptionInfo second = SubscriptionInfoBuilder.newBuilder().setId(2).buildSubscriptionInfo();
        shadowOf(subscriptions).setActiveSubscriptionInfos(first, second);

        assertEquals("2", SubscriptionHelper.getActiveSimCount(context));
    }
}
