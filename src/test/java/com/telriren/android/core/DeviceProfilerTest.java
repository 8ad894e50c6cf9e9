/*
 * Drives DeviceProfiler the way an app does and checks each public answer against
 * TokenStore.encode of the collected record. Most tests share the singleton. Tests that need a
 * secondary process, disabled collection or an unconfigured instance build their own. start runs
 * the worker's queued tasks by hand through Robolectric's looper, so init has finished before any
 * assertion. Static counters and flags are either read relative to earlier tests or restored
 * afterwards.
 */
package com.telriren.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import com.telriren.android.core.util.Switches;
import com.telriren.android.core.util.TokenStore;
import com.telriren.android.shell.TDOption;
import com.telriren.android.shell.common.ErrorReporter;
import com.telriren.android.shell.common.TDDeviceAPIStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DeviceProfilerTest {
    private Context context;
    private final DeviceProfiler profiler = DeviceProfiler.getInstance();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    private static TDOption option(String serverUrl) {
        TDOption option = new TDOption();
        option.setAppKey("test-app-key");
        option.setServerUrl(serverUrl);
        return option;
    }

    // setOption + init as an app calls them; returns once the worker has run the InitTask, so that it ends within the test.
    private void start(DeviceProfiler profiler) throws Exception {
        // The config request goes to this local address; the tests only check that a REQUEST
        // report follows, not what comes back.
        TDOption option = option("http://127.0.0.1:9/");
        profiler.setOption(option);
        profiler.init(option);
        // workerHandler is private, so reflection reaches it; idle() then runs every task queued
        // on its looper, including the InitTask.
        Field worker = DeviceProfiler.class.getDeclaredField("workerHandler");
        worker.setAccessible(true);
        shadowOf(((Handler) worker.get(profiler)).getLooper()).idle();
        assertEquals(0, DeviceProfiler.getInitLatch(profiler).getCount());
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about 5 s), then asserts, so a condition that never
        // holds fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void initLoadsLibraryCollectsRecordAndRunsConfigRequest() throws Exception {
        // Counts are static and grow across tests, so the check looks for an increase over this
        // earlier reading.
        int requests = ErrorReporter.count(ErrorReporter.Code.REQUEST);
        start(profiler);

        assertTrue(DeviceProfiler.nativeLoaded);
        assertTrue(DeviceProfiler.getCollector(profiler).getData().slot93.success);
        assertTrue(DeviceProfiler.getCollector(profiler).getData().slot138.success);
        assertTrue(ErrorReporter.count(ErrorReporter.Code.REQUEST) > requests);
    }

    // The config request is retried every 3 s, each time on a new thread that ends once its retry has run.
    @Test
    public void configRetryThreadEndsAfterItsRetry() throws Exception {
        // The snapshot taken before start lets the retry thread be found as the one new, unnamed
        // HandlerThread.
        Set<Thread> earlier = Thread.getAllStackTraces().keySet();
        start(profiler);
        Thread retryThread = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof HandlerThread && t.getName().isEmpty() && !earlier.contains(t)).findFirst().get();

        // Advancing Robolectric's clock by the 3 s delay makes the retry run; join is bounded at 5
        // s before the liveness check.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));

        retryThread.join(5000);
        assertFalse(retryThread.isAlive());
    }

    @Test
    public void getDeviceIdReturnsEncodedRecord() throws Exception {
        start(profiler);

        String deviceId = profiler.getDeviceId(context);

        assertEquals(TokenStore.encode(DeviceProfiler.getCollector(profiler).getData()), deviceId);
    }

    @Test
    public void getDeviceIdAsyncAnswersOnBackgroundThread() throws Exception {
        start(profiler);
        AtomicReference<String> received = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        CountDownLatch answered = new CountDownLatch(1);

        profiler.getDeviceIdAsync(context, deviceId -> {
            received.set(deviceId);
            thread.set(Thread.currentThread());
            answered.countDown();
        });

        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertEquals(TokenStore.encode(DeviceProfiler.getCollector(profiler).getData()), received.get());
        assertNotEquals(Thread.currentThread(), thread.get());
    }

    @Test
    public void getDeviceInfoAnswersWithHeldValuesOrConfigurationStatus() throws Exception {
        start(profiler);
        AtomicReference<String> deviceId = new AtomicReference<>();
        AtomicReference<TDDeviceAPIStatus> status = new AtomicReference<>();
        CountDownLatch answered = new CountDownLatch(1);

        // With options set, the callback gets status 0 and the encoded record as its device id.
        profiler.getDeviceInfo((id, token, sdkStatus, channel, apiStatus, appKey) -> {
            deviceId.set(id);
            status.set(apiStatus);
            answered.countDown();
        });

        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertEquals(0, status.get().getCode());
        assertEquals(TokenStore.encode(DeviceProfiler.getCollector(profiler).getData()), deviceId.get());

        DeviceProfiler unconfigured = new DeviceProfiler();
        // The unconfigured instance answers before getDeviceInfo returns, since each code is
        // checked without waiting: 1001 with no options, and 1000 once the server URL is empty.
        unconfigured.getDeviceInfo((id, token, sdkStatus, channel, apiStatus, appKey) -> status.set(apiStatus));
        assertEquals(1001, status.get().getCode());
        unconfigured.setOption(option(""));
        unconfigured.getDeviceInfo((id, token, sdkStatus, channel, apiStatus, appKey) -> status.set(apiStatus));
        assertEquals(1000, status.get().getCode());
    }

    @Test
    public void secondaryProcessListensOnRemoteChannel() throws Exception {
        // A process name ending in ":remote" makes this new instance run as a secondary process,
        // yet it still starts and answers with the encoded record.
        ShadowApplication.setProcessName(context.getPackageName() + ":remote");
        DeviceProfiler secondary = new DeviceProfiler();
        start(secondary);

        assertTrue(DeviceProfiler.hasStarted);
        assertEquals(TokenStore.encode(DeviceProfiler.getCollector(secondary).getData()), secondary.getDeviceId(context));
    }

    @Test
    public void disabledCollectionFallsBackToKeptId() throws Exception {
        // With collection switched off, the static available flag turns false only some time after
        // init returns, so the test polls for it before asking for an id.
        Switches.disable(context);
        try {
            DeviceProfiler disabled = new DeviceProfiler();
            TDOption option = option("http://127.0.0.1:9/");
            disabled.setOption(option);
            disabled.init(option);
            waitFor(() -> !DeviceProfiler.available);

            String deviceId = disabled.getDeviceId(context);
            assertNotNull(deviceId);
            // The answer falls back to the kept id from TokenStore.
            assertEquals(TokenStore.fallbackId(context), deviceId);
        } finally {
            // Switches, the prefs file and available outlive this test, so they are restored even
            // when an assert fails.
            Switches.refresh();
            context.getSharedPreferences("telriren_prefs", Context.MODE_PRIVATE).edit().clear().commit();
            DeviceProfiler.available = true;
        }
    }

    @Test
    public void getDeviceIdReturnsErrorTextWhenStorageFails() throws Exception {
        start(profiler);
        // Every prefs access through this wrapper throws.
        Context broken = new ContextWrapper(context) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                throw new IllegalStateException("storage unavailable");
            }
        };

        // getDeviceId returns the formatted error text, class name and then message, instead of
        // throwing.
        assertEquals("java.lang.IllegalStateException: storage unavailable", profiler.getDeviceId(broken));
    }
}
