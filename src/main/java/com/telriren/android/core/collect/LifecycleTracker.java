/*
 * Tracks how many of the app's activities are started, to spot the app returning from the
 * background. The first activity start after the count has once dropped to zero, while FetchState
 * is 1 or 2 (due or due for refresh), queues a DeviceProfiler.RetryTask on TaskRunner. The first
 * start after launch never triggers this, because wasInBackground is still false. The counter is
 * unsynchronized and relies on activity lifecycle callbacks arriving on the main thread.
 */
package com.telriren.android.core.collect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telriren.android.core.DeviceProfiler;
import com.telriren.android.core.state.FetchState;
import com.telriren.android.runtime.TaskRunner;

// Counts the app's started activities; back in the foreground with a request due, it asks for the request.
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private int started = 0;
    private boolean wasInBackground = false;

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count, so only the transition from 0 to 1 qualifies.
        if (started++ == 0 && wasInBackground && FetchState.getInstance().isIn(1, 2)) {
            TaskRunner.execute(new DeviceProfiler.RetryTask(DeviceProfiler.getInstance()));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement: reaching 0 means no activity is still started, so the app has gone to the
        // background.
        if (--started == 0) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
