package com.telriren.android.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telriren.android.core.collect.Collector;
import com.telriren.android.core.collect.LifecycleTracker;
import com.telriren.android.core.collect.SyncScheduler;
import com.telriren.android.core.error.DisabledException;
import com.telriren.android.core.loader.LibraryLoader;
import com.telriren.android.core.module.InfoModule;
import com.telriren.android.core.module.ModuleRegistry;
import com.telriren.android.core.module.SensorModule;
import com.telriren.android.core.monitor.RemoteChannel;
import com.telriren.android.core.net.HttpClient;
import com.telriren.android.core.state.FetchState;
import com.telriren.android.core.state.TokenEntry;
import com.telriren.android.core.util.AppKeyState;
import com.telriren.android.core.util.CallCache;
import com.telriren.android.core.util.Checks;
import com.telriren.android.core.util.DebugCheck;
import com.telriren.android.core.util.Prefs;
import com.telriren.android.core.util.ProcessUtil;
import com.telriren.android.core.util.RemoteConfig;
import com.telriren.android.core.util.Switches;
import com.telriren.android.core.util.TokenStore;
import com.telriren.android.runtime.TaskRunner;
import com.telriren.android.runtime.common.AppContext;
import com.telriren.android.runtime.common.SharedStore;
import com.telriren.android.runtime.common.Trace;
import com.telriren.android.runtime.settings.Settings;
import com.telriren.android.shell.FMAgent;
import com.telriren.android.shell.TDOption;
import com.telriren.android.shell.common.ErrorReporter;
import com.telriren.android.shell.common.EventTracker;
import com.telriren.android.shell.common.HelperJNI;
import com.telriren.android.shell.common.TDDeviceAPIStatus;
import com.telriren.android.shell.inter.FMCallback;
import com.telriren.android.shell.inter.TDDeviceInfoCallback;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceProfiler {
    public static boolean hasStarted = false;
    private static final ArrayDeque pendingCallbacks = new ArrayDeque();
    public static volatile boolean available = true;
    private static boolean fallbackMode = false;
    public static boolean nativeLoaded = false;
    private final Map prefixMap = new PrefixMap(this);
    private Collector collector;
    private boolean lifecycleRegistered = false;
    private volatile byte[] lastBody;
    private volatile boolean ready = false;
    private volatile boolean stopped;
    public TDOption option;
    private volatile boolean optionSet = false;
    public String status = decode("", 11);
    private long lastRequestTime = 0L;
    private CountDownLatch initLatch = null;
    private CountDownLatch mainThreadLatch = null;
    private final Object lock = new Object();
    private final RemoteChannel.Listener listener = new RemoteListener(this);
    private HandlerThread workerThread = new HandlerThread(decode("", 58));
    private Handler workerHandler;

    public DeviceProfiler() {
        this.workerThread.start();
        this.workerHandler = new Handler(this.workerThread.getLooper());
    }

    static {
        try {
            LibraryLoader.load(AppContext.get(), decode("", 76), decode("", 14));
            nativeLoaded = true;
        } catch (Throwable t) {
            nativeLoaded = false;
            ErrorReporter.report(ErrorReporter.Code.LIBRARY_LOAD_FAILED, t.getMessage());
            EventTracker.track(400, decode("", 32));
        }
    }

    private static String decode(@NonNull String str, int key) {
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] buf = new byte[len];
            for (int j = 0; j < len; j++) {
                int pos = j * 2;
                int high = "".indexOf(chars[pos]) << 4;
                buf[j] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte b0 = (byte) (key ^ 0x29);
            byte k = (byte) (buf[0] ^ 0x45);
            buf[0] = k;
            for (int j = 1; j < len; j++) {
                k = (byte) (k ^ buf[j] ^ b0);
                buf[j] = k;
            }
            return new String(buf, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String resolveDeviceId(Context context) {
        try {
            Settings.refresh();
            Settings cfg = Settings.get();
            AppKeyState keyState = AppKeyState.getInstance();
            String serverUrl = cfg.serverUrl;
            ErrorReporter.UrlCheck urlCheck = ErrorReporter.UrlCheck.INSTANCE;
            if (!Checks.verifyUrl(context, serverUrl, urlCheck.message())) {
                ErrorReporter.report(ErrorReporter.Code.INVALID_URL, urlCheck.message());
                return TokenStore.encode(collector.getData());
            }

            if (decode("", 44).equals(cfg.region)) {
                String partnerUrl = cfg.partnerUrl;
                ErrorReporter.PartnerUrlCheck partnerCheck = ErrorReporter.PartnerUrlCheck.INSTANCE;
                if (!Checks.verifyUrl(context, partnerUrl, partnerCheck.message())) {
                    ErrorReporter.report(ErrorReporter.Code.INVALID_PARTNER_URL, partnerCheck.message());
                    return TokenStore.encode(collector.getData());
                }
            }

            AppKeyState.Status result = keyState.check(context, cfg.appKey);
            keyState.setStatus(result);
            if (result.equals(AppKeyState.Status.VALID)) {
                FetchState fetchState = FetchState.getInstance();
                reportVersion(context);
                if (fetchState.isIn(1, 2)) {
                    ErrorReporter.report(ErrorReporter.Code.REQUEST, decode("", 106));
                    dispatchAsync(fetchState.snapshot(), new TokenFetchTask(context));
                }
                if (!cfg.disableCache) {
                    if (TokenStore.isCached(context)) {
                        String res = idFromCurrentToken(fetchState);
                        if (TextUtils.isEmpty(res)) {
                            return TokenStore.encode(collector.getData());
                        }

                        TokenEntry cachedPair = TokenStore.current();
                        if (cachedPair != null) {
                            TokenStore.save(context, res, cachedPair.timestamp());
                        }

                        Trace.mark(decode("", 81));
                        return res;
                    }
                    TokenEntry pair = TokenStore.load(context);
                    if (pair != null && TokenStore.isValid(context)) {
                        TokenStore.setCurrent(pair.token(), pair.timestamp(), false);
                        String res = idFromCurrentToken(fetchState);
                        if (TextUtils.isEmpty(res)) {
                            return TokenStore.encode(collector.getData());
                        }

                        TokenStore.save(context, res, pair.timestamp());
                        Trace.mark(decode("", 119));
                        return res;
                    }
                } else {
                    ErrorReporter.report(ErrorReporter.Code.SKIPPED, decode("", 89));
                }
            } else {
                keyState.onInvalid(context);
            }

            Trace.mark(decode("", 56));
            return TokenStore.encode(collector.getData());
        } catch (Throwable t) {
            return ErrorReporter.wrap(t).toString();
        }
    }

    private void requestConfig() throws Exception {
        if (collector == null) {
            throw new IllegalStateException(decode("", 8));
        }

        Settings cfg = Settings.get();
        FetchState fetchState = FetchState.getInstance();
        int[] flags = Prefs.getFlags(AppContext.get());
        collector.setTag(decode("", 1));
        int mode = 0;
        boolean reportCached = flags != null ? collector.applyFlags(flags) : false;

        TokenEntry cachedPair;
        if (TokenStore.isValid(AppContext.get())) {
            cachedPair = TokenStore.load(AppContext.get());
        } else {
            cachedPair = null;
        }

        byte[] body;
        if (cachedPair != null && Switches.isEnabled(AppContext.get()) && Prefs.getChannel(AppContext.get()) != 1) {
            HelperJNI.o0Oo0OO00O0O000ooOO0(82, new Object[]{});
            body = collector.pack(true);
        } else {
            body = collector.pack(false);
        }

        synchronized (this.lock) {
            if (body == null) {
                fetchState.setState(0);
                throw new IllegalStateException(decode("", 17));
            }
            if (decode("", 107).equals(this.status)) {
                ErrorReporter.record(ErrorReporter.Code.REQUEST);
                return;
            }
            if (this.lastBody != null && Arrays.equals(this.lastBody, body)) {
                fetchState.setState(0);
                ErrorReporter.record(ErrorReporter.Code.REQUEST);
                return;
            }
        }

        if (flags != null) {
            if (!reportCached) {
                fallbackMode = true;
                status = decode("", 57);
                fetchState.setState(1);
                ErrorReporter.record(ErrorReporter.Code.REQUEST);
                return;
            }
        } else if (Prefs.isLimited(AppContext.get())) {
            fallbackMode = true;
            status = decode("", 48);
            fetchState.setState(1);
            ErrorReporter.record(ErrorReporter.Code.REQUEST);
            return;
        }

        fallbackMode = false;
        status = decode("", 55);
        Map params = new HashMap();
        if (!TextUtils.isEmpty(cfg.partnerUrl)) {
            params.put(decode("", 76), cfg.partnerUrl);
        }

        params.put(decode("", 23), decode("", 43));
        params.put(decode("", 34), cfg.appKey);
        String serverUrl = cfg.serverUrl;
        String httpResult;
        String resultCode;
        String extraData;
        JSONObject jsonObj;
        if (decode("", 51).equals(cfg.region)) {
            Map headers = new HashMap();
            Object rawAids = HelperJNI.o0Oo0OO00O0O000ooOO0(73, new Object[]{});
            if (rawAids != null && rawAids instanceof String) {
                int randomVal = Math.abs((new SecureRandom()).nextInt()) % 10;
                headers.put(decode("", 102), (String) rawAids + randomVal);
            }

            httpResult = HttpClient.post(serverUrl, headers, params, body, 2);
            if (TextUtils.isEmpty(httpResult)) {
                throw new Exception(decode("", 17));
            }

            JSONObject respJson = new JSONObject(httpResult);
            resultCode = respJson.optString(decode("", 125));
            extraData = respJson.optString(decode("", 38));
            try {
                jsonObj = respJson.getJSONObject(decode("", 77));
            } catch (JSONException ex) {
                String encrypted = respJson.optString(decode("", 72), "");
                if (!TextUtils.isEmpty(encrypted)) {
                    Object decrypted = HelperJNI.o0Oo0OO00O0O000ooOO0(75, new Object[]{});
                    if (decrypted != null && decrypted instanceof String) {
                        jsonObj = new JSONObject((String) decrypted);
                    } else {
                        this.status = decode("", 96);
                        ErrorReporter.report(ErrorReporter.Code.DECRYPT_FAILED, decode("", 76));
                        jsonObj = null;
                    }
                } else {
                    jsonObj = null;
                }
            }
        } else {
            if (!cfg.altTransport) {
                httpResult = HttpClient.post(serverUrl, null, params, body, 1);
            } else {
                httpResult = HttpClient.post(serverUrl, null, params, body, 0);
            }

            if (TextUtils.isEmpty(httpResult)) {
                throw new Exception(decode("", 71));
            }

            JSONObject jsonResult = new JSONObject(httpResult);
            resultCode = jsonResult.optString(decode("", 27));
            extraData = jsonResult.optString(decode("", 36));
            jsonObj = jsonResult.optJSONObject(decode("", 71));
        }

        AppKeyState keyState = AppKeyState.getInstance();
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        if (decode("", 86).equals(resultCode)) {
            lastBody = body;
            status = decode("", 15);
            if (jsonObj != null) {
                fetchState.clear();
                String tokenVal = jsonObj.optString(decode("", 14));
                String sessionVal = jsonObj.optString(decode("", 87));
                JSONObject cfgObj = jsonObj.optJSONObject(decode("", 20));
                long tokenTime = 1440L;
                long cacheTime = 24L;
                if (cfgObj != null) {
                    mode = cfgObj.optInt(decode("", 87), 0);
                    cacheTime = cfgObj.optLong(decode("", 82), 24L);
                    tokenTime = cfgObj.optLong(decode("", 27), 1440L);
                    long sessionTime = cfgObj.optLong(decode("", 77), 259200L);
                    boolean uploadFlag = cfgObj.optInt(decode("", 30), -1) != -1;
                    int remotePort = cfgObj.optInt(decode("", 32), 443);
                    String remoteUrl = cfgObj.optString(decode("", 101), "");
                    int sampleIntervalMs = cfgObj.optInt(decode("", 35), -1);
                    int channel = cfgObj.optInt(decode("", 82), 1);
                    TokenStore.setExpiry(AppContext.get(), sessionTime);
                    if (TextUtils.isEmpty(remoteUrl)) {
                        Switches.disable(AppContext.get());
                    }

                    Prefs.setEndpoint(AppContext.get(), remoteUrl);
                    Prefs.setInterval(AppContext.get(), sampleIntervalMs);
                    Prefs.setChannel(AppContext.get(), channel);
                    if (uploadFlag) {
                        String host = Checks.hostOf(cfg.serverUrl);
                        if (!TextUtils.isEmpty(host)) {
                            reportStatusAsync(host, remotePort, tokenVal);
                        }
                    }
                }

                Switches.refresh();
                SharedStore.put(AppContext.get(), decode("", 49), sessionVal);
                remoteConfig.apply(AppContext.get(), jsonObj);
                long now = System.currentTimeMillis();
                TokenStore.setCurrent(tokenVal, now, true);
                Prefs.setUpdateTime(AppContext.get(), now, mode);
                Prefs.setCacheHours(AppContext.get(), cacheTime);
                Prefs.setTokenMinutes(AppContext.get(), tokenTime);
                TokenStore.store(AppContext.get(), tokenVal, now);
            } else {
                status = decode("", 94);
                fetchState.setState(1);
                ErrorReporter.report(ErrorReporter.Code.RESPONSE_ERROR, decode("", 19));
            }

            SyncScheduler.getInstance().schedule(AppContext.get());
            keyState.markValid(AppContext.get());
        } else if (decode("", 103).equals(resultCode)) {
            status = decode("", 41);
            keyState.setStatus(AppKeyState.Status.INVALID);
            fetchState.setState(1);
            ErrorReporter.report(ErrorReporter.Code.KEY_INVALID, extraData);
        } else if (decode("", 10).equals(resultCode)) {
            status = decode("", 42);
            keyState.setStatus(AppKeyState.Status.DISABLED);
            fetchState.setState(1);
            ErrorReporter.report(ErrorReporter.Code.KEY_DISABLED, extraData);
            keyState.markDisabled(AppContext.get());
        } else if (decode("", 97).equals(resultCode)) {
            status = decode("", 37);
            keyState.setStatus(AppKeyState.Status.EXPIRED);
            fetchState.setState(1);
            ErrorReporter.report(ErrorReporter.Code.KEY_EXPIRED, extraData);
        } else if (decode("", 4).equals(resultCode)) {
            status = decode("", 96);
            keyState.setStatus(AppKeyState.Status.MISMATCH);
            fetchState.setState(1);
            ErrorReporter.report(ErrorReporter.Code.KEY_MISMATCH, extraData);
        } else if (!decode("", 38).equals(resultCode)) {
            this.status = decode("", 76);
            fetchState.setState(1);
            ErrorReporter.report(ErrorReporter.Code.RESPONSE_ERROR, httpResult);
        } else {
            status = decode("", 32);
            Switches.disable(AppContext.get());
            TokenStore.clear(AppContext.get());
            TokenStore.reset();
            fetchState.setState(1);
            ErrorReporter.report(ErrorReporter.Code.DATA_RESET, extraData);
        }

        ErrorReporter.record(ErrorReporter.Code.REQUEST);
    }

    private String fallbackDeviceId(Context context) {
        if (TokenStore.isValid(context)) {
            TokenEntry pair = TokenStore.load(context);
            if (pair != null) {
                TokenStore.setCurrent(pair.token(), pair.timestamp(), false);
                return TokenStore.buildId(pair.token(), 0);
            }
        }

        return TokenStore.encode(collector.getData());
    }

    private void scheduleInit() {
        if (!ProcessUtil.isMainProcess(AppContext.get())) {
            if (!hasStarted) {
                hasStarted = true;
                RemoteChannel.start(AppContext.get());
                RemoteChannel.register(this.listener);
            }

            FetchState.getInstance().setState(1);
        } else {
            AppKeyState keyState = AppKeyState.getInstance();

            try {
                this.requestConfig();
                if (decode("", 121).equals(this.status) && !fallbackMode && collector != null && !keyState.isBlocked()) {
                    this.postInitDelayed(3000L);
                }
            } catch (Throwable t) {
                this.status = decode("", 74);
                if (collector != null && !keyState.isBlocked()) {
                    this.postInitDelayed(3000L);
                }
            }
            RemoteChannel.send(AppContext.get(), this.status);
        }
    }

    private void postInitDelayed(long delay) {
        HandlerThread retryThread = new HandlerThread(decode("", 2));
        retryThread.start();
        Handler retryHandler = new Handler(retryThread.getLooper());
        retryHandler.postDelayed(new RetryTask(this), delay);
        retryHandler.postDelayed(retryThread::quit, delay);
    }

    private void reportStatusAsync(String host, int port, String token) {
        TaskRunner.schedule(new StatusReportTask(this, host, port, token));
    }

    private void waitForReady(boolean allowExtraWait) {
        Settings cfg = Settings.get();
        if (!this.ready) {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                CountDownLatch latch = this.mainThreadLatch = new CountDownLatch(1);

                try {
                    latch.await(200L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // ignored
                }
            }

            if (!this.ready) {
                ErrorReporter.report(ErrorReporter.Code.NOT_INITIALIZED, decode("", 126));
            }
        }

        CountDownLatch initLatch = this.initLatch;
        if (initLatch != null) {
            try {
                int waitTime = allowExtraWait ? cfg.timeoutMs * 3 : cfg.timeoutMs;
                if (!initLatch.await(waitTime, TimeUnit.MILLISECONDS)) {
                    ErrorReporter.report(allowExtraWait ? ErrorReporter.Code.ASYNC_TIMEOUT : ErrorReporter.Code.SYNC_TIMEOUT, decode("", 56) + waitTime + decode("", 10));
                }
            } catch (Throwable throwable) {
                // ignored
            }
        }
    }

    private void dispatchAsync(byte[] state, OnReadyListener task) {
        TaskRunner.execute(new ReadyTask(this, task));
    }

    private void collectRecord() throws Exception {
        CountDownLatch execLatch = new CountDownLatch(3);
        this.collector.collect(this.option, this.initLatch, execLatch);

        try {
            execLatch.await(10000L, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            // ignored
        }

        this.collector.finish();
    }

    private void initDeviceServices(Context context) {
        Settings cfg = Settings.get();
        FetchState fetchState = FetchState.getInstance();
        ErrorReporter.record(ErrorReporter.Code.INIT);
        Context appContext = context.getApplicationContext();
        if (appContext != null && !this.lifecycleRegistered) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new LifecycleTracker());
            this.lifecycleRegistered = true;
        }

        try {
            HelperJNI.o0Oo0OO00O0O000ooOO0(21, new Object[]{});
        } catch (Throwable e) {
            try {
                System.loadLibrary(decode("", 95));
                HelperJNI.o0Oo0OO00O0O000ooOO0(21, new Object[]{});
            } catch (Throwable ex) {
                // ignored
            }
        }

        Trace.mark(decode("", 39));
        SensorManager sensorManager = null;

        try {
            IntentFilter batteryFilter = new IntentFilter();
            batteryFilter.addAction(decode("", 31));
            Intent batteryIntent = context.registerReceiver(null, batteryFilter, decode("", 120), null);
            if (batteryIntent != null) {
                FMAgent.usbConnected = batteryIntent.getBooleanExtra(decode("", 79), false);
            }
        } catch (Throwable throwable) {
            // ignored
        }

        try {
            if (cfg.collectSensors) {
                sensorManager = (SensorManager) context.getSystemService(decode("", 9));
                SensorModule sensorModule = (SensorModule) ModuleRegistry.instance.find(decode("", 26));
                if (sensorModule != null) {
                    sensorModule.register(sensorManager);
                }
            }

            this.status = decode("", 28);
            this.collectRecord();
            available = true;
            fetchState.setState(1);
        } catch (Throwable t) {
            try {
                if (t instanceof DisabledException) {
                    available = false;
                }

                fetchState.setState(0);
            } catch (Throwable inner) {
                CountDownLatch initLatch = this.initLatch;
                if (initLatch != null) {
                    initLatch.countDown();
                }

                if (cfg.collectSensors && sensorManager != null) {
                    SensorModule sensorModule = (SensorModule) ModuleRegistry.instance.find(decode("", 28));
                    if (sensorModule != null) {
                        sensorModule.unregister(sensorManager);
                    }
                }

                throw inner;
            }

            CountDownLatch initLatch = this.initLatch;
            if (initLatch != null) {
                initLatch.countDown();
            }

            if (cfg.collectSensors && sensorManager != null) {
                SensorModule sensorModule = (SensorModule) ModuleRegistry.instance.find(decode("", 113));
                if (sensorModule != null) {
                    sensorModule.unregister(sensorManager);
                }
            }

            return;
        }

        CountDownLatch initLatch = this.initLatch;
        if (initLatch != null) {
            initLatch.countDown();
        }

        if (cfg.collectSensors && sensorManager != null) {
            SensorModule sensorModule = (SensorModule) ModuleRegistry.instance.find(decode("", 52));
            if (sensorModule != null) {
                sensorModule.unregister(sensorManager);
            }
        }
    }

    private void registerStatusListener() {
        try {
            TaskRunner.execute(new ListenerRegistration(this));
        } catch (Throwable t) {
            // ignored
        }
    }

    private String getDeviceIdWithFallback(Context context) {
        if (!TokenStore.isCached(context)) {
            if (Prefs.isExpired(context)) {
                return TokenStore.encode(collector.getData());
            }
        } else {
            TokenEntry pair = TokenStore.current();
            if (pair != null && !TextUtils.isEmpty(pair.token())) {
                return TokenStore.buildId(pair.token(), 0);
            }
        }

        return this.fallbackDeviceId(context);
    }

    private void releaseLatches() {
        for (int i = 0; i < 2; ++i) {
            CountDownLatch initLatch = this.initLatch;
            if (initLatch != null) {
                initLatch.countDown();
            }
        }

        CountDownLatch latch = this.mainThreadLatch;
        if (latch != null) {
            latch.countDown();
        }
    }

    private void reportVersion(Context context) {
        InfoModule infoModule = (InfoModule) ModuleRegistry.instance.find(decode("", 56));
        if (infoModule != null) {
            PackageInfo info = (PackageInfo) CallCache.get(CallCache.keys[0], new PackageInfoLoader(this, context));
            String version = info != null ? info.versionName : null;
            infoModule.report(context, 1, decode("", 4), version);
        }
    }

    private void resolveStatusMessage(String code) {
        InfoModule infoModule = (InfoModule) ModuleRegistry.instance.find(decode("", 105));
        if (infoModule != null) {
            if (TextUtils.isEmpty(code)) {
                infoModule.update(decode("", 15));
            } else {
                String description = "";
                Iterator iterator = this.prefixMap.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (code.startsWith((String) entry.getKey())) {
                        description = (String) entry.getValue();
                        break;
                    }
                }

                infoModule.update(description);
            }
        }
    }

    private boolean tryRefreshWithCallback(Context context, FMCallback callback) {
        int elapsedDays = (int) ((SystemClock.elapsedRealtime() - this.lastRequestTime) / DateUtils.DAY_IN_MILLIS);
        if (elapsedDays >= 1 && context != null) {
            FetchState fetchState = FetchState.getInstance();
            Settings.refresh();
            this.init(this.option);
            this.waitForReady(callback != null);
            if (this.collector != null) {
                fetchState.setState(2);
                ErrorReporter.report(ErrorReporter.Code.REQUEST, decode("", 30));
                this.dispatchAsync(fetchState.snapshot(), new TokenFetchTask(context));
                if (callback != null) {
                    return true;
                }
            }
        }

        return false;
    }

    private void fetchDeviceId(Context context, FMCallback callback) {
        Settings.refresh();
        Settings cfg = Settings.get();
        String serverUrl = cfg.serverUrl;
        ErrorReporter.UrlCheck urlCheck = ErrorReporter.UrlCheck.INSTANCE;
        if (Checks.verifyUrl(context, serverUrl, urlCheck.message())) {
            if (decode("", 49).equals(cfg.region)) {
                String partnerUrl = cfg.partnerUrl;
                ErrorReporter.PartnerUrlCheck partnerCheck = ErrorReporter.PartnerUrlCheck.INSTANCE;
                if (!Checks.verifyUrl(context, partnerUrl, partnerCheck.message())) {
                    ErrorReporter.report(ErrorReporter.Code.INVALID_PARTNER_URL, partnerCheck.message());
                    notifyCallbacks(TokenStore.encode(collector.getData()));
                    return;
                }
            }
            try {
                AppKeyState keyState = AppKeyState.getInstance();
                AppKeyState.Status result = keyState.check(context, cfg.appKey);
                keyState.setStatus(result);
                String deviceId;
                if (result.equals(AppKeyState.Status.VALID)) {
                    FetchState fetchState = FetchState.getInstance();
                    if (tryRefreshWithCallback(context, callback)) {
                        return;
                    }
                    if (!cfg.disableCache) {
                        if (fetchState.isIn(1, 2)) {
                            ErrorReporter.report(ErrorReporter.Code.REQUEST, decode("", 78));
                            dispatchAsync(fetchState.snapshot(), new TokenFetchTask(context));
                        } else if (fetchState.isDone()) {
                            deviceId = getDeviceIdWithFallback(context);
                            notifyCallbacks(deviceId);
                        }
                    } else {
                        ErrorReporter.report(ErrorReporter.Code.SKIPPED, decode("", 14));
                        deviceId = TokenStore.encode(collector.getData());
                        notifyCallbacks(deviceId);
                    }
                } else {
                    keyState.onInvalid(context);
                    deviceId = TokenStore.encode(collector.getData());
                    notifyCallbacks(deviceId);
                }
                Trace.mark(decode("", 5));
            } catch (Throwable t) {
                notifyCallbacks(ErrorReporter.wrap(t).toString());
            }
            return;
        }
        ErrorReporter.report(ErrorReporter.Code.INVALID_URL, urlCheck.message());
        notifyCallbacks(TokenStore.encode(collector.getData()));
    }

    @Nullable
    private String idFromCurrentToken(FetchState fetchState) {
        String rawValue = null;
        if (TokenStore.current() != null) {
            rawValue = TokenStore.current().token();
        }

        return rawValue == null ? null : TokenStore.buildId(rawValue, fetchState.isFresh() ? 1 : 0);
    }

    public static DeviceProfiler getInstance() {
        return DeviceProfiler.InstanceHolder.INSTANCE;
    }

    public static synchronized void addCallback(FMCallback callback) {
        if (callback != null && !DeviceProfiler.pendingCallbacks.contains(callback)) {
            DeviceProfiler.pendingCallbacks.offer(callback);
        }

    }

    public void setOption(@NonNull TDOption option) {
        Settings.prepare();
        Settings cfg = Settings.get();

        try {
            Checks.applyOption(option, cfg);
        } catch (Throwable ex) {
            // ignored
        }
        this.option = option;
        this.optionSet = true;
    }

    public String getDeviceId(Context context) {
        this.waitForReady(false);
        if (nativeLoaded && this.ready && context != null) {
            if (available) {
                return this.resolveDeviceId(context);
            } else {
                String fallback = TokenStore.cachedId(context);
                return !TextUtils.isEmpty(fallback) ? fallback : TokenStore.fallbackId(context);
            }
        } else if (DebugCheck.isDebuggable(context)) {
            throw new IllegalStateException(decode("", 92));
        } else {
            return TokenStore.fallbackId(context);
        }
    }

    public void getDeviceIdAsync(Context context, FMCallback callback) {
        TaskRunner.post(new DeviceIdTask(this, callback, context));
    }

    public void init(@NonNull TDOption option) {
        Settings cfg = Settings.get();

        try {
            Checks.applyOption(option, cfg);
        } catch (Throwable ex) {
            // ignored
        }

        AppKeyState keyState = AppKeyState.getInstance();
        if (Settings.getState() == 0) {
            keyState.saveAppKey(AppContext.get(), option.getAppKey());
            Checks.verifyUrl(AppContext.get(), cfg.serverUrl, ErrorReporter.UrlCheck.INSTANCE.message());
            if (decode("", 15).equals(cfg.region)) {
                if (Settings.getState() == 0) {
                    Checks.verifyUrl(AppContext.get(), cfg.partnerUrl, ErrorReporter.PartnerUrlCheck.INSTANCE.message());
                }
            }
        }

        if (this.stopped) {
            Trace.mark(decode("", 84));
        } else {
            this.initLatch = new CountDownLatch(2);
            this.ready = true;
            if (!nativeLoaded) {
                this.releaseLatches();
            } else {
                this.workerHandler.post(new InitTask(this, keyState, cfg, option));
            }
        }
    }

    public void getDeviceInfo(TDDeviceInfoCallback callback) {
        if (callback == null) {
            return;
        }

        if (!nativeLoaded) {
            callback.onResult("", "", "", 0, new TDDeviceAPIStatus(1001, decode("", 86)), "");
            return;
        }

        if (!this.optionSet) {
            callback.onResult("", "", "", 0, new TDDeviceAPIStatus(1001, decode("", 126)), "");
            return;
        }

        Settings.prepare();
        Settings cfg = Settings.get();
        if (TextUtils.isEmpty(cfg.serverUrl)) {
            callback.onResult("", "", "", 0, new TDDeviceAPIStatus(1000, decode("", 99)), "");
        } else {
            TaskRunner.post(new DeviceInfoTask(this, callback));
        }
    }


    public void notifyCallbacks(String val) {
        synchronized (DeviceProfiler.class) {
            Iterator iterator = DeviceProfiler.pendingCallbacks.iterator();

            while (iterator.hasNext()) {
                FMCallback callback = (FMCallback) iterator.next();
                if (callback != null) {
                    TaskRunner.post(new CallbackTask(this, callback, val));
                }

                iterator.remove();
            }
        }

        if (AppContext.get() != null && !ProcessUtil.isMainProcess(AppContext.get())) {
            EventTracker.track(302, decode("", 5));
        }

        EventTracker.flush(null, null);
    }

    public static void startStatusListener(DeviceProfiler profiler) {
        profiler.registerStatusListener();
    }

    public static void performRequest(DeviceProfiler profiler) throws Exception {
        profiler.requestConfig();
    }

    public static CountDownLatch getInitLatch(DeviceProfiler profiler) {
        return profiler.initLatch;
    }

    public static void runSync(DeviceProfiler profiler) {
        profiler.scheduleInit();
    }

    public static void startDeviceServices(DeviceProfiler profiler, Context context) {
        profiler.initDeviceServices(context);
    }

    public static void awaitReady(DeviceProfiler profiler, boolean allowExtraWait) {
        profiler.waitForReady(allowExtraWait);
    }

    public static boolean isReady(DeviceProfiler profiler) {
        return profiler.ready;
    }

    public static long setLastRequestTime(DeviceProfiler profiler, long lastRequestTime) {
        profiler.lastRequestTime = lastRequestTime;
        return lastRequestTime;
    }

    public static Collector setCollector(DeviceProfiler profiler, Collector collector) {
        profiler.collector = collector;
        return collector;
    }

    public static CountDownLatch getMainThreadLatch(DeviceProfiler profiler) {
        return profiler.mainThreadLatch;
    }

    public static void sendVersion(DeviceProfiler profiler, Context context) {
        profiler.reportVersion(context);
    }

    public static void startFetchDeviceId(DeviceProfiler profiler, Context context, FMCallback callback) {
        profiler.fetchDeviceId(context, callback);
    }

    public static void applyStatusMessage(DeviceProfiler profiler, String code) {
        profiler.resolveStatusMessage(code);
    }

    public static boolean setStopped(DeviceProfiler profiler, boolean stopped) {
        profiler.stopped = stopped;
        return stopped;
    }

    public static Collector getCollector(DeviceProfiler profiler) {
        return profiler.collector;
    }

    public static String lookupDeviceId(DeviceProfiler profiler, Context context) {
        return profiler.getDeviceIdWithFallback(context);
    }

    public interface OnReadyListener {
        void onReady();
    }

    public static class InstanceHolder {
        public static final DeviceProfiler INSTANCE = new DeviceProfiler();
    }

    public class TokenFetchTask implements OnReadyListener {
        private final Context context;

        public TokenFetchTask(Context context) {
            this.context = context;
        }

        @Override
        public void onReady() {
            FetchState fetchState = FetchState.getInstance();
            String deviceId;
            if (fetchState.isDone()) {
                TokenEntry pair = TokenStore.current();
                if (TokenStore.isCached(this.context) && pair != null) {
                    String resolved = pair.token();
                    deviceId = TokenStore.buildId(resolved, 0);
                    TokenStore.save(this.context, deviceId, pair.timestamp());
                } else {
                    deviceId = TokenStore.encode(DeviceProfiler.this.collector.getData());
                }
            } else {
                fetchState.setState(1);
                deviceId = DeviceProfiler.this.getDeviceIdWithFallback(this.context);
            }

            DeviceProfiler.this.notifyCallbacks(deviceId);
        }
    }

    // Status-code prefix -> description, read by resolveStatusMessage. The SDK's codes are its hidden strings; none is known here.
    public static class PrefixMap extends HashMap<String, String> {
        public PrefixMap(DeviceProfiler profiler) {
        }
    }

    // Hears the main process's status (RemoteChannel) and describes it.
    public static class RemoteListener implements RemoteChannel.Listener {
        private final DeviceProfiler profiler;

        public RemoteListener(DeviceProfiler profiler) {
            this.profiler = profiler;
        }

        @Override
        public void onStatus(String status) {
            DeviceProfiler.applyStatusMessage(this.profiler, status);
        }
    }

    public static class RetryTask implements Runnable {
        private final DeviceProfiler profiler;

        public RetryTask(DeviceProfiler profiler) {
            this.profiler = profiler;
        }

        @Override
        public void run() {
            DeviceProfiler.runSync(this.profiler);
        }
    }

    // Reports the SDK's status and token to the config server's host on the port that its config names.
    public static class StatusReportTask implements Runnable {
        private final DeviceProfiler profiler;
        private final String host;
        private final int port;
        private final String token;

        public StatusReportTask(DeviceProfiler profiler, String host, int port, String token) {
            this.profiler = profiler;
            this.host = host;
            this.port = port;
            this.token = token;
        }

        @Override
        public void run() {
            try {
                Map params = new HashMap();
                params.put("token", this.token);
                HttpClient.post("https://" + this.host + ":" + this.port + "/", null, params, this.profiler.status.getBytes(), 1);
            } catch (Throwable t) {
                ErrorReporter.report(ErrorReporter.Code.REQUEST, ErrorReporter.wrap(t).toString());
            }
        }
    }

    // Runs the config request, then hands on to the listener.
    public static class ReadyTask implements Runnable {
        private final DeviceProfiler profiler;
        private final OnReadyListener listener;

        public ReadyTask(DeviceProfiler profiler, OnReadyListener listener) {
            this.profiler = profiler;
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                DeviceProfiler.performRequest(this.profiler);
            } catch (Throwable t) {
                ErrorReporter.report(ErrorReporter.Code.REQUEST, ErrorReporter.wrap(t).toString());
            }
            this.listener.onReady();
        }
    }

    // Puts this process on the status channel too.
    public static class ListenerRegistration implements Runnable {
        private final DeviceProfiler profiler;

        public ListenerRegistration(DeviceProfiler profiler) {
            this.profiler = profiler;
        }

        @Override
        public void run() {
            RemoteChannel.start(AppContext.get());
            RemoteChannel.register(this.profiler.listener);
        }
    }

    public static class PackageInfoLoader implements Callable<PackageInfo> {
        private final Context context;

        public PackageInfoLoader(DeviceProfiler profiler, Context context) {
            this.context = context;
        }

        @Override
        public PackageInfo call() throws Exception {
            return this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
        }
    }

    public static class DeviceIdTask implements Runnable {
        private final DeviceProfiler profiler;
        private final FMCallback callback;
        private final Context context;

        public DeviceIdTask(DeviceProfiler profiler, FMCallback callback, Context context) {
            this.profiler = profiler;
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void run() {
            DeviceProfiler.addCallback(this.callback);
            DeviceProfiler.awaitReady(this.profiler, true);
            DeviceProfiler.startFetchDeviceId(this.profiler, this.context, this.callback);
        }
    }

    // On the worker thread: builds the collector, collects, then runs the config request.
    public static class InitTask implements Runnable {
        private final DeviceProfiler profiler;
        private final AppKeyState keyState;

        public InitTask(DeviceProfiler profiler, AppKeyState keyState, Settings settings, TDOption option) {
            this.profiler = profiler;
            this.keyState = keyState;
        }

        @Override
        public void run() {
            Context context = AppContext.get();
            CountDownLatch latch = DeviceProfiler.getMainThreadLatch(this.profiler);
            if (latch != null) {
                latch.countDown();
            }
            DeviceProfiler.setCollector(this.profiler, new Collector(context));
            DeviceProfiler.startDeviceServices(this.profiler, context);
            DeviceProfiler.startStatusListener(this.profiler);
            if (!this.keyState.isBlocked()) {
                DeviceProfiler.setLastRequestTime(this.profiler, SystemClock.elapsedRealtime());
                DeviceProfiler.runSync(this.profiler);
            }
        }
    }

    // Answers with what the SDK holds once init has finished.
    public static class DeviceInfoTask implements Runnable {
        private final DeviceProfiler profiler;
        private final TDDeviceInfoCallback callback;

        public DeviceInfoTask(DeviceProfiler profiler, TDDeviceInfoCallback callback) {
            this.profiler = profiler;
            this.callback = callback;
        }

        @Override
        public void run() {
            DeviceProfiler.awaitReady(this.profiler, true);
            Context context = AppContext.get();
            TokenEntry token = TokenStore.current();
            this.callback.onResult(DeviceProfiler.lookupDeviceId(this.profiler, context), token != null ? token.token() : "",
                    this.profiler.status, Prefs.getChannel(context), new TDDeviceAPIStatus(0, "success"), Settings.get().appKey);
        }
    }

    public static class CallbackTask implements Runnable {
        private final FMCallback callback;
        private final String value;

        public CallbackTask(DeviceProfiler profiler, FMCallback callback, String value) {
            this.callback = callback;
            this.value = value;
        }

        @Override
        public void run() {
            this.callback.onEvent(this.value);
        }
    }
}
