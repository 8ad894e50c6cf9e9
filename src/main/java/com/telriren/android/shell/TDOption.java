/*
 * Holds the settings an app fills in and passes to DeviceProfiler.setOption and init: an app key,
 * server and partner URLs, a region, three switches and a timeout. It is a plain bean with one
 * getter and setter per field and no checks, so whatever value is set is exactly what the SDK
 * later reads.
 */
package com.telriren.android.shell;

// What the app configures before DeviceProfiler.setOption and init.
public class TDOption {
    private String appKey;
    private String serverUrl;
    private String partnerUrl;
    private String region;
    private boolean disableCache;
    private boolean altTransport;
    private boolean collectSensors;
    /**
     * Defaults to 3000 ms; the strings stay null and the switches false until they are set.
     */
    private int timeoutMs = 3000;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getPartnerUrl() {
        return partnerUrl;
    }

    public void setPartnerUrl(String partnerUrl) {
        this.partnerUrl = partnerUrl;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public boolean isDisableCache() {
        return disableCache;
    }

    public void setDisableCache(boolean disableCache) {
        this.disableCache = disableCache;
    }

    public boolean isAltTransport() {
        return altTransport;
    }

    public void setAltTransport(boolean altTransport) {
        this.altTransport = altTransport;
    }

    public boolean isCollectSensors() {
        return collectSensors;
    }

    public void setCollectSensors(boolean collectSensors) {
        this.collectSensors = collectSensors;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    /**
     * Stores any value as given, including zero or a negative number.
     */
    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
