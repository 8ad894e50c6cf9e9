/*
 * Listens to the accelerometer, gyroscope and magnetic field sensors and keeps the last values
 * each one reported, keyed by sensor type.
 */
package com.telriren.android.core.module;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Keeps the latest reading of each motion sensor while registered.
public class SensorModule implements SensorEventListener {
    /**
     * The sensor types requested at registration; keys in readings are these same type constants.
     */
    private static final int[] TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD};
    private final Map<Integer, float[]> readings = new ConcurrentHashMap<>();

    public void register(SensorManager manager) {
        for (int type : TYPES) {
            Sensor sensor = manager.getDefaultSensor(type);
            if (sensor != null) {
                // Sensors the device lacks are skipped, so readings may hold fewer than three
                // entries.
                manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void unregister(SensorManager manager) {
        // Removes this listener from all sensors at once; existing readings are kept.
        manager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The values array is copied because the framework may reuse SensorEvent objects. Each new
        // event replaces the earlier reading for its type.
        readings.put(event.sensor.getType(), event.values.clone());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
