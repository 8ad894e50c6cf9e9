/*
 * Keeps at most one delayed config sync queued on TaskRunner, delayed by the cache hours stored in
 * Prefs.
 */
package com.telriren.android.core.collect;

import android.content.Context;
import android.text.format.DateUtils;

import com.telriren.android.core.DeviceProfiler;
import com.telriren.android.core.util.Prefs;
import com.telriren.android.runtime.TaskRunner;

// After a successful config request, schedules the next one once the config's cache hours have passed.
public class SyncScheduler {
    private static final SyncScheduler instance = new SyncScheduler();
    /**
     * Guards against stacking: a schedule call while one is queued does nothing.
     */
    private boolean pending = false;

    public static SyncScheduler getInstance() {
        return instance;
    }

    public synchronized void schedule(Context context) {
        if (pending) {
            return;
        }
        pending = true;
        TaskRunner.schedule(() -> {
            synchronized (this) {
                // Cleared before runSync, so the sync it starts can queue the next one.
                pending = false;
            }
            DeviceProfiler.runSync(DeviceProfiler.getInstance());
        }, Prefs.cacheHours(context) * DateUtils.HOUR_IN_MILLIS);
    }
}
