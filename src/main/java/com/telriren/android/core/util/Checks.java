/*
 * Validates configured URLs and copies TDOption values into the runtime Settings.
 */
package com.telriren.android.core.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.telriren.android.runtime.settings.Settings;
import com.telriren.android.shell.TDOption;

public class Checks {
    // An http or https URL with a host; otherwise logs the message.
    public static boolean verifyUrl(Context context, String url, String message) {
        // A null url gives a null scheme, so it fails the check and is logged.
        String scheme = url != null ? Uri.parse(url).getScheme() : null;
        if (("http".equals(scheme) || "https".equals(scheme)) && !TextUtils.isEmpty(hostOf(url))) {
            return true;
        }
        Log.w("Checks", message + ": " + url);
        return false;
    }

    public static String hostOf(String url) {
        return url != null ? Uri.parse(url).getHost() : null;
    }

    public static void applyOption(TDOption option, Settings settings) {
        // Every field is overwritten, including timeoutMs, so the option's value replaces
        // Settings' default of 3000.
        settings.appKey = option.getAppKey();
        settings.serverUrl = option.getServerUrl();
        settings.partnerUrl = option.getPartnerUrl();
        settings.region = option.getRegion();
        settings.disableCache = option.isDisableCache();
        settings.altTransport = option.isAltTransport();
        settings.collectSensors = option.isCollectSensors();
        settings.timeoutMs = option.getTimeoutMs();
    }
}
