/*
 * Runs as a Robolectric test so the SDK gets an Application context. setOption comes before init,
 * and the synchronous id is read right after init. Both callbacks are then awaited together, and
 * finally the telephony helpers are called directly.
 */
package com.telriren.android.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.telriren.android.readphone.device.DeviceInfo;
import com.telriren.android.readphone.device.SubscriptionHelper;
import com.telriren.android.shell.TDOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// The app's part: configure the SDK, start it, and print what it answers. Run it with the README's command.
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TDOption option = new TDOption();
        option.setAppKey("example-app-key");
        option.setServerUrl("http://127.0.0.1:8080/");

        DeviceProfiler profiler = DeviceProfiler.getInstance();
        profiler.setOption(option);
        profiler.init(option);

        // Called straight after init, without the looper idling that the test helper in
        // DeviceProfilerTest does.
        System.out.println("getDeviceId: " + profiler.getDeviceId(context));

        // One count per callback. The await result is not checked, so the run prints whatever
        // arrived within 30 s and carries on.
        CountDownLatch answered = new CountDownLatch(2);
        profiler.getDeviceIdAsync(context, deviceId -> {
            System.out.println("getDeviceIdAsync callback: " + deviceId);
            answered.countDown();
        });
        profiler.getDeviceInfo((deviceId, token, sdkStatus, channel, apiStatus, appKey) -> {
            System.out.println("getDeviceInfo: status " + apiStatus.getCode() + " (" + apiStatus.getMessage()
                    + "), device id " + deviceId + ", app key " + appKey);
            answered.countDown();
        });
        answered.await(30, TimeUnit.SECONDS);

        // These helpers are called outside the profiler, with the same context.
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        System.out.println("DeviceInfo.collectBasicInfo: " + DeviceInfo.collectBasicInfo(context, manager));
        System.out.println("SubscriptionHelper.getActiveSimCount: " + SubscriptionHelper.getActiveSimCount(context));
    }
}
