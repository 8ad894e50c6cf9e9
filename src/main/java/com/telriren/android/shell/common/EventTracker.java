/*
 * track appends an "event:detail" string under the class lock. flush writes the whole queue as one
 * info log line and then empties it. An empty queue is skipped, a null tag becomes "EventTracker",
 * and a null extra is dropped.
 */
package com.telriren.android.shell.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

// Queues the SDK's events until they are flushed to the log.
public class EventTracker {
    private static final List<String> queue = new ArrayList<>();

    public static synchronized void track(int event, String detail) {
        queue.add(event + ":" + detail);
    }

    public static synchronized void flush(String tag, String extra) {
        if (!queue.isEmpty()) {
            Log.i(tag != null ? tag : "EventTracker", queue + (extra != null ? " " + extra : ""));
            queue.clear();
        }
    }
}
