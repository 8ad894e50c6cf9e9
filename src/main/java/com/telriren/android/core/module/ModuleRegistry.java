/*
 * Process-wide lookup of SDK modules by name, filled once when the class loads.
 */
package com.telriren.android.core.module;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {
    public static final ModuleRegistry instance = new ModuleRegistry();
    /**
     * Holds an InfoModule under "info" and a SensorModule under "sensor"; callers cast the result.
     */
    private final Map<String, Object> modules = new HashMap<>();

    private ModuleRegistry() {
        modules.put("info", new InfoModule());
        modules.put("sensor", new SensorModule());
    }

    /**
     * Returns null for any other name.
     */
    public Object find(String name) {
        return modules.get(name);
    }
}
