/*
 * Passes status strings between processes of the same app over a broadcast. send broadcasts to
 * this package only, and start, once per process, registers a receiver that hands each status to
 * every registered Listener. The action is the package name plus a fixed suffix, so only this
 * app's broadcasts match the filter.
 */
package com.telriren.android.core.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The main process's status, broadcast after each config request to the app's processes that listen.
public class RemoteChannel {
    private static final String ACTION = ".telriren.STATUS";
    private static final String EXTRA_STATUS = "status";
    /**
     * Copy-on-write, so onReceive can iterate while another thread registers a listener.
     */
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Per-process guard making start a no-op after its first call; it is read and written only
     * inside the synchronized start.
     */
    private static boolean started = false;

    public interface Listener {
        void onStatus(String status);
    }

    public static synchronized void start(Context context) {
        if (started) {
            return;
        }
        started = true;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (Listener listener : listeners) {
                    // A broadcast without the extra yields a null status.
                    listener.onStatus(intent.getStringExtra(EXTRA_STATUS));
                }
            }
        };
        IntentFilter filter = new IntentFilter(context.getPackageName() + ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the receiver is registered with the not-exported flag, so other apps
            // cannot deliver to it.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void register(Listener listener) {
        // Duplicates, by equals, are ignored, so registering twice still gives one callback per
        // status.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void send(Context context, String status) {
        // setPackage limits delivery to receivers in this app's package.
        Intent intent = new Intent(context.getPackageName() + ACTION).setPackage(context.getPackageName());
        context.sendBroadcast(intent.putExtra(EXTRA_STATUS, status));
    }
}
