/*
 * Builds a map of telephony details (network country, operator name and code, SIM operator name,
 * phone type, network type and software version) keyed by fieldNames entries. collectDeviceInfo
 * tries up to three reflective sources in order, passing each to collectReflectInfo, which reads
 * two slots and joins their values. If none of them gives entries, it falls back to
 * collectBasicInfo, which reads only the default TelephonyManager. getCellInfo supplies per-slot
 * operator data from a content provider, and that data wins over reflective reads when a row is
 * found. Supplier reads are kept in one static cache, shared by every call until clearCache.
 */
package com.telriren.android.readphone.device;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.telriren.android.readphone.util.SystemChecks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DeviceInfo {
    private static final String RESERVED_PRIMARY = decrypt("", 102);
    private static final String RESERVED_SECONDARY = decrypt("", 12);
    /**
     * Holds supplier results under simSupplierKeys entries, so later calls reuse the first value
     * read for a key until clearCache runs.
     */
    private static HashMap cache = new HashMap();
    /**
     * These are the cache keys for getOrLoad. The normal and fallback suppliers for the same
     * quantity use the same index, so whichever runs first fills the entry and the other then gets
     * that cached value.
     */
    public static final String simSupplierKeys[] = new String[]{
            decrypt("", 60),
            decrypt("", 37),
            decrypt("", 71),
            decrypt("", 59),
            decrypt("", 40),
            decrypt("", 65),
            decrypt("", 95),
            decrypt("", 103),
            decrypt("", 71),
            decrypt("", 7),
            decrypt("", 11),
            decrypt("", 29),
            decrypt("", 25)
    };
    /**
     * These strings serve as the keys of the returned map and, in collectReflectInfo, as the names
     * of the per-slot methods invoked on the target. Only indices 6 to 11 and 15 are read in this
     * class.
     */
    public static final String[] fieldNames = new String[]{
            decrypt("", 42),
            decrypt("", 66),
            decrypt("", 41),
            decrypt("", 6),
            decrypt("", 115),
            decrypt("", 114),
            decrypt("", 125),
            decrypt("", 23),
            decrypt("", 56),
            decrypt("", 59),
            decrypt("", 7),
            decrypt("", 17),
            decrypt("", 30),
            decrypt("", 116),
            decrypt("", 42),
            decrypt("", 122)
    };

    /**
     * Returns null when the query finds no row, when the row's slot index is not positive, or when
     * anything throws, so callers treat null as no data for that slot.
     */
    public static DeviceInfo.CellInfo getCellInfo(int slot, Context context) {
        Uri uri = Uri.parse(decrypt("", 87));
        Cursor cursor = null;

        try {
            // The slot is passed as the only selection argument.
            cursor = context.getContentResolver().query(uri, new String[]{decrypt("", 2), decrypt("", 10), decrypt("", 82), decrypt("", 38), decrypt("", 12)}, decrypt("", 54), new String[]{String.valueOf(slot)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int slotIndex = cursor.getInt(cursor.getColumnIndex(decrypt("", 82)));
                String operatorName = cursor.getString(cursor.getColumnIndex(decrypt("", 52)));
                int countryCode = cursor.getInt(cursor.getColumnIndex(decrypt("", 15)));
                int networkCode = cursor.getInt(cursor.getColumnIndex(decrypt("", 105)));
                // Locale.US keeps the formatted digits ASCII on any device locale. The result is
                // the decimal country code directly followed by the formatted network code.
                String operatorCode = countryCode + String.format(Locale.US, decrypt("", 73), Integer.valueOf(networkCode));
                if (slotIndex > 0) {
                    return new DeviceInfo.CellInfo(slotIndex, null, operatorName, operatorCode);
                }
            }
            return null;
        } catch (Throwable e) {
            return null;
        } finally {
            // This runs on every exit, including the returns and the catch, so the cursor is
            // closed on each path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * getDeclaredMethod finds only methods declared on clazz itself, not inherited ones. A null
     * instance suits static methods, and any failure yields null.
     */
    private static Object invokeNoArg(Object instance, Class clazz, String methodName) {
        try {
            return clazz.getDeclaredMethod(methodName).invoke(instance);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Null results are not stored, so a supplier that returns null is asked again on the next
     * call. An empty key is never served from the cache, yet its value is still stored.
     */
    private static Object getOrLoad(String key, DeviceInfo.Supplier supplier) {
        if (cache.containsKey(key) && !TextUtils.isEmpty(key)) {
            return cache.get(key);
        } else {
            Object value = null;
            if (supplier != null) {
                value = supplier.get();
            }

            if (value != null) {
                cache.put(key, value);
            }

            return value;
        }
    }

    /**
     * A null result and a failed call each return a string made by decrypt. Callers compare the
     * result against other decrypt strings to decide whether to fall back to a TelephonyManager
     * supplier.
     */
    private static String invokeForString(Object instance, Class clazz, String methodName, Class[] parameterTypes, Object... args) {
        try {
            Object result = clazz.getDeclaredMethod(methodName, parameterTypes).invoke(instance, args);
            if (result == null) {
                return decrypt("", 82);
            } else {
                return result.toString().isEmpty() ? "" : result.toString();
            }
        } catch (Throwable e) {
            return decrypt("", 34);
        }
    }

    // Decodes an obfuscated hex string with the given key.
    private static String decrypt(String data, int key) {
        // Each character pair becomes one byte, with the first character giving the high four bits
        // and the second the low four. The bytes are then chained: the first is XORed with a
        // constant, and each later byte is XORed with the previous decoded byte and a mask made
        // from key, so one bad byte spoils every byte after it.
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x36);
            byte current = (byte) (bytes[0] ^ 0x51);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ mask);
                bytes[i] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A null or empty side is replaced by its own default before the separator is added, so a slot
     * that reports nothing still gets a placeholder.
     */
    private static String joinOrDefault(String first, String second) {
        String left = first == null || "".equals(first) ? decrypt("", 6) : first;
        String right = second == null || "".equals(second) ? decrypt("", 101) : second;
        return left + decrypt("", 111) + right;
    }

    /**
     * Uses only slot 0 of getCellInfo and the default manager, and does no two-slot joining.
     */
    public static Map collectBasicInfo(Context context, TelephonyManager manager) {
        Map map = new HashMap<>();
        DeviceInfo.CellInfo cellInfo = getCellInfo(0, context);
        String countryIso = (String) getOrLoad(simSupplierKeys[4], new NetworkCountryIsoSupplier(manager));
        map.put(fieldNames[6], countryIso);
        String operatorName;
        String operatorCode;
        if (cellInfo != null) {
            operatorName = cellInfo.getOperatorName();
            operatorCode = cellInfo.getOperatorCode();
        } else {
            operatorName = (String) getOrLoad(simSupplierKeys[5], new NetworkOperatorNameSupplier(manager));
            operatorCode = (String) getOrLoad(simSupplierKeys[6], new NetworkOperatorCodeFallbackSupplier(manager));
        }

        map.put(fieldNames[7], operatorName);
        map.put(fieldNames[8], operatorCode);
        // SIM operator name is only read when the SIM is ready
        String simOperatorName = manager.getSimState() == TelephonyManager.SIM_STATE_READY
                ? (String) getOrLoad(simSupplierKeys[7], new SimOperatorNameSupplier(manager)) : "";
        map.put(fieldNames[9], simOperatorName);
        // The cast works because both phone type suppliers put Integers under this key.
        int phoneType = (Integer) getOrLoad(simSupplierKeys[8], new PhoneTypeSupplier(manager));

        try {
            // Failures of this reflective call are ignored, so the map is filled either way.
            Class clazz = Class.forName(decrypt("", 110));
            clazz.getDeclaredMethod(decrypt("", 64), int.class, Object.class).invoke(clazz, 46, new Object[]{phoneType});
        } catch (Throwable e) {
        }

        map.put(fieldNames[10], "" + phoneType);
        // Without phone-state permission the network type is left empty and is not queried.
        String networkType = SystemChecks.canReadPhoneState(context)
                ? String.valueOf(getOrLoad(simSupplierKeys[9], new NetworkTypeFallbackSupplier(manager))) : "";
        map.put(fieldNames[11], networkType);
        return map;
    }

    /**
     * Fills the same keys as collectBasicInfo, but per slot. Each value comes from invoking the
     * method named by the matching fieldNames entry on target with an int slot, and joinOrDefault
     * joins the two slots. Only the first slot falls back to a cached supplier.
     */
    public static Map collectReflectInfo(Context context, TelephonyManager manager, Object target, Class clazz) {
        Map map = new HashMap<>();
        // Fails fast when no manager is given for this class on API 23+
        if (decrypt("", 75).equals(clazz.getName()) && SystemChecks.isApiAtLeast(Build.VERSION_CODES.M)) {
            manager.getClass();
        }

        DeviceInfo.CellInfo firstCell = getCellInfo(0, context);
        DeviceInfo.CellInfo secondCell = getCellInfo(1, context);
        // Without a provider row, the slots default to 0 and 1.
        int firstSlot = firstCell != null ? firstCell.getSlotIndex() : 0;
        int secondSlot = secondCell != null ? secondCell.getSlotIndex() : 1;

        String firstCountryIso = invokeForString(target, clazz, fieldNames[6], new Class[]{int.class}, Integer.valueOf(firstSlot));
        // An empty answer is treated like the marker and is replaced by the cached country ISO.
        if (decrypt("", 88).equals(firstCountryIso) || "".equals(firstCountryIso)) {
            firstCountryIso = (String) getOrLoad(simSupplierKeys[4], new NetworkCountryIsoFallbackSupplier(manager));
        }
        String secondCountryIso = invokeForString(target, clazz, fieldNames[6], new Class[]{int.class}, Integer.valueOf(secondSlot));
        map.put(fieldNames[6], joinOrDefault(firstCountryIso, secondCountryIso));

        decrypt("", 122);
        String firstOperatorName;
        if (firstCell != null) {
            firstOperatorName = firstCell.getOperatorName();
        } else {
            firstOperatorName = invokeForString(target, clazz, fieldNames[7], new Class[]{int.class}, Integer.valueOf(firstSlot));
        }
        if (decrypt("", 104).equals(firstOperatorName)) {
            firstOperatorName = (String) getOrLoad(simSupplierKeys[5], new NetworkOperatorNameFallbackSupplier(manager));
        }
        // The second slot is not read reflectively here. Without a provider row it stays empty,
        // and joinOrDefault puts in its default.
        String secondOperatorName = secondCell != null ? secondCell.getOperatorName() : "";
        map.put(fieldNames[7], joinOrDefault(firstOperatorName, secondOperatorName));

        decrypt("", 104);
        String firstOperatorCode;
        if (firstCell != null) {
            firstOperatorCode = firstCell.getOperatorCode();
        } else {
            firstOperatorCode = invokeForString(target, clazz, fieldNames[8], new Class[]{int.class}, Integer.valueOf(firstSlot));
        }
        if (decrypt("", 121).equals(firstOperatorCode)) {
            firstOperatorCode = (String) getOrLoad(simSupplierKeys[6], new NetworkOperatorCodeSupplier(manager));
        }
        String secondOperatorCode = secondCell != null ? secondCell.getOperatorCode() : "";
        map.put(fieldNames[8], joinOrDefault(firstOperatorCode, secondOperatorCode));

        // The SIM operator reads use fixed slots 0 and 1, not the provider slot indices.
        String firstSimOperator = invokeForString(target, clazz, fieldNames[9], new Class[]{int.class}, Integer.valueOf(0));
        if (decrypt("", 56).equals(firstSimOperator)) {
            firstSimOperator = (String) getOrLoad(simSupplierKeys[7], new SimOperatorNameFallbackSupplier(manager));
        }
        String secondSimOperator = invokeForString(target, clazz, fieldNames[9], new Class[]{int.class}, Integer.valueOf(1));
        map.put(fieldNames[9], joinOrDefault(firstSimOperator, secondSimOperator));

        String firstPhoneType = invokeForString(target, clazz, fieldNames[10], new Class[]{int.class}, Integer.valueOf(firstSlot));
        if (decrypt("", 20).equals(firstPhoneType)) {
            firstPhoneType = "" + getOrLoad(simSupplierKeys[8], new PhoneTypeFallbackSupplier(manager));
        }
        String secondPhoneType = invokeForString(target, clazz, fieldNames[10], new Class[]{int.class}, Integer.valueOf(secondSlot));
        map.put(fieldNames[10], joinOrDefault(firstPhoneType, secondPhoneType));

        String firstNetworkType;
        String secondNetworkType;
        // Without permission, neither network type is read and both stay empty.
        if (SystemChecks.canReadPhoneState(context)) {
            firstNetworkType = invokeForString(target, clazz, fieldNames[11], new Class[]{int.class}, Integer.valueOf(firstSlot));
            if (decrypt("", 7).equals(firstNetworkType)) {
                firstNetworkType = "" + getOrLoad(simSupplierKeys[9], new NetworkTypeSupplier(manager));
            }
            secondNetworkType = invokeForString(target, clazz, fieldNames[11], new Class[]{int.class}, Integer.valueOf(secondSlot));
        } else {
            firstNetworkType = "";
            secondNetworkType = "";
        }

        map.put(fieldNames[11], joinOrDefault(firstNetworkType, secondNetworkType));
        return map;
    }

    /**
     * Records the source that gave entries: 1 is an instance of a class loaded by name, 2 is the
     * manager itself on devices with two or more phone slots, 3 is a system service, and
     * collectBasicInfo is used otherwise. The software version is added whichever source was used.
     */
    public static Map collectDeviceInfo(Context context, HashMap map, TelephonyManager manager) {
        Map result = new HashMap<>();
        // 0 means no source delivered data yet
        int source;
        try {
            Class clazz = Class.forName(decrypt("", 5));
            // The flag is set before the call, so an exception or an empty map resets it to 0.
            source = 1;
            result = collectReflectInfo(context, manager, clazz.getConstructor(Context.class).newInstance(context), clazz);
            if (result.size() <= 0) {
                source = 0;
            }
        } catch (Exception e) {
            source = 0;
        }

        // Needs API 23 and a cached phone count of at least 2. Exceptions from this call are not
        // caught and reach the caller.
        if (source == 0 && SystemChecks.isApiAtLeast(Build.VERSION_CODES.M)
                && ((Integer) getOrLoad(simSupplierKeys[0], new PhoneCountSupplier(manager))).intValue() >= 2) {
            result = collectReflectInfo(context, manager, manager, manager.getClass());
            if (result.size() > 0) {
                source = 2;
            }
        }

        if (source == 0) {
            try {
                // Only ClassNotFoundException is caught, so other failures propagate.
                Class clazz = Class.forName(decrypt("", 123));
                Object systemService = context.getSystemService(decrypt("", 121));
                // When the system service is null, the static no-arg method gives the target
                // instead, and the target is null if that call fails too.
                result = collectReflectInfo(context, manager,
                        systemService == null ? invokeNoArg(null, clazz, decrypt("", 9)) : systemService,
                        clazz);
                if (result.size() > 0) {
                    source = 3;
                }
            } catch (ClassNotFoundException e) {
            }
        }

        if (source == 0) {
            result = collectBasicInfo(context, manager);
        }

        String deviceSoftwareVersion;
        // Any throwable here yields an empty version.
        if (SystemChecks.canReadPhoneState(context)) {
            try {
                deviceSoftwareVersion = manager.getDeviceSoftwareVersion();
            } catch (Throwable e) {
                deviceSoftwareVersion = "";
            }
        } else {
            deviceSoftwareVersion = "";
        }

        result.put(fieldNames[15], deviceSoftwareVersion);
        return result;
    }

    public static void clearCache() {
        cache.clear();
    }

    /**
     * Returning null leaves nothing cached.
     */
    public interface Supplier {
        Object get();
    }

    /**
     * The only construction in this class passes null for label.
     */
    public static class CellInfo {
        public int slotIndex;
        public String label;
        public String operatorName;
        public String operatorCode;

        public int getSlotIndex() {
            return this.slotIndex;
        }

        public String getOperatorName() {
            return this.operatorName;
        }

        public String getOperatorCode() {
            return this.operatorCode;
        }

        public CellInfo(int slotIndex, String label, String operatorName, String operatorCode) {
            this.slotIndex = slotIndex;
            this.label = label;
            this.operatorName = operatorName;
            this.operatorCode = operatorCode;
        }
    }
}
