/*
 * A process-wide memo of values that stay the same while the app runs, keyed by name.
 */
package com.telriren.android.core.util;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

// Results of calls that don't change while the app runs.
public class CallCache {
    public static final String[] keys = new String[]{"packageInfo"};
    /**
     * Concurrent map, so lookups need no lock. Two threads may both run a loader for the same key,
     * and the later put wins.
     */
    private static final Map<String, Object> results = new ConcurrentHashMap<>();

    public static Object get(String key, Callable<?> loader) {
        Object value = results.get(key);
        if (value == null) {
            try {
                value = loader.call();
            } catch (Exception e) {
                // A failing loader gives null and nothing is stored, so the next call tries again.
                return null;
            }
            // Null results are not cached either.
            if (value != null) {
                results.put(key, value);
            }
        }
        return value;
    }
}
