/*
 * Gathers device facts into a ParsedResponse and serializes them as a binary record for the config
 * request. A static scan, done once per class load, finds the public ParsedResponse fields marked
 * with FieldIndex and sorts them by index, so every record lists its slots in ascending index
 * order. The expected call order is collect, then applyFlags with the server's slot list, then
 * finish, then pack. Until finish runs, pack returns null. write is static and is also used to
 * encode a full record with no slot filter, tag or token.
 */
package com.telriren.android.core.collect;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.telriren.android.core.annotation.FieldIndex;
import com.telriren.android.core.error.DisabledException;
import com.telriren.android.core.state.TokenEntry;
import com.telriren.android.core.util.Switches;
import com.telriren.android.core.util.TokenStore;
import com.telriren.android.o0O00o00OOoOo0oooOoo00.config.ParsedResponse;
import com.telriren.android.readphone.device.DeviceInfo;
import com.telriren.android.readphone.device.SubscriptionHelper;
import com.telriren.android.shell.TDOption;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

// Collects the device record into a ParsedResponse and packs it for the config request.
public class Collector {
    /**
     * Filled once by the static block and only read afterwards, so sharing it across instances and
     * threads needs no locking.
     */
    private static final List<Field> indexedFields = new ArrayList<>();
    private final Context context;
    private final ParsedResponse data = new ParsedResponse();
    /**
     * Volatile so that a finish() on one thread is seen by pack() on another.
     */
    private volatile boolean finished = false;
    /**
     * Written as the record's first string; it stays "" unless setTag is called.
     */
    private String tag = "";
    /**
     * Null until applyFlags runs, and write treats null as "keep every non-null slot".
     */
    private int[] flags;

    static {
        for (Field field : ParsedResponse.class.getFields()) {
            if (field.isAnnotationPresent(FieldIndex.class)) {
                indexedFields.add(field);
            }
        }
        // Sorting by index fixes the order in which write emits slots, whatever order getFields
        // returns them in.
        indexedFields.sort(Comparator.comparingInt(Collector::indexOf));
    }

    public Collector(Context context) {
        this.context = context;
    }

    // Three parts, each counting execLatch down: basic telephony info, device info, cell and SIM count.
    public void collect(TDOption option, CountDownLatch initLatch, CountDownLatch execLatch) throws DisabledException {
        // Checked before any collection, so a switched-off SDK leaves data untouched and gives no
        // latch counts.
        if (!Switches.isEnabled(context)) {
            throw new DisabledException();
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        data.collectSlot93(() -> DeviceInfo.collectBasicInfo(context, manager));
        // execLatch is counted down three times in total, once after each part, so a caller
        // waiting on a latch of three is released only after the last part.
        execLatch.countDown();
        data.collectSlot248(() -> DeviceInfo.collectDeviceInfo(context, new HashMap(), manager));
        execLatch.countDown();
        data.collectSlot71(() -> {
            DeviceInfo.CellInfo cell = DeviceInfo.getCellInfo(0, context);
            return cell != null ? cell.getOperatorCode() : null;
        });
        // Slots 71 and 138 share the third countdown.
        data.collectSlot138(() -> SubscriptionHelper.getActiveSimCount(context));
        execLatch.countDown();
        // initLatch is optional; when given it drops once, after all three parts.
        if (initLatch != null) {
            initLatch.countDown();
        }
    }

    public void finish() {
        finished = true;
    }

    public ParsedResponse getData() {
        return data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    // Keeps the slots that the server asks for; false when the record holds none of them.
    public boolean applyFlags(int[] flags) {
        // The flags are kept even when the result is false, so a later pack still filters by them.
        this.flags = flags;
        for (Field field : indexedFields) {
            // A slot counts only when it is requested and has a value. For example, flags {71,
            // 138} with only slots 71 and 93 set gives true through slot 71. Empty flags always
            // give false.
            if (contains(flags, indexOf(field)) && valueOf(field, data) != null) {
                return true;
            }
        }
        return false;
    }

    // The record's slots by index, with the stored token when asked; null until collection has finished.
    public byte[] pack(boolean withToken) {
        if (!finished) {
            return null;
        }
        // The token comes from the persisted TokenStore entry, not the in-memory one. With no
        // stored token, or withToken false, an empty string is written.
        TokenEntry stored = withToken ? TokenStore.load(context) : null;
        return write(data, flags, tag, stored != null ? stored.token() : null);
    }

    public static byte[] write(ParsedResponse data, int[] flags, String tag, String token) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            // Record layout: UTF tag, then for each kept slot a short index, a byte type, a
            // boolean success, a UTF value and a UTF error message, then the short -1 as end
            // marker, then a UTF token.
            out.writeUTF(tag);
            for (Field field : indexedFields) {
                int index = indexOf(field);
                ParsedResponse.TypedValue value = valueOf(field, data);
                // Slots without a value are always skipped. Requested-index filtering applies only
                // when flags is non-null.
                if (value == null || (flags != null && !contains(flags, index))) {
                    continue;
                }
                // Indexes must fit in a short, and none may be -1, because -1 is read as the end
                // of the slot list.
                out.writeShort(index);
                out.writeByte(value.type);
                out.writeBoolean(value.success);
                // String.valueOf turns a null value into the text "null", so readers cannot tell
                // it from the string "null".
                out.writeUTF(String.valueOf(value.value));
                out.writeUTF(value.errorMessage);
            }
            out.writeShort(-1);
            out.writeUTF(token != null ? token : "");
        } catch (IOException e) {
            // writeUTF fails with an IOException when a string encodes to more than 65535 bytes.
            // That case, the only likely one on an in-memory stream, surfaces as an
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static int indexOf(Field field) {
        return field.getAnnotation(FieldIndex.class).index();
    }

    private static ParsedResponse.TypedValue valueOf(Field field, ParsedResponse data) {
        try {
            // The cast assumes every indexed field holds a ParsedResponse.TypedValue; any other
            // field type raises a ClassCastException.
            return (ParsedResponse.TypedValue) field.get(data);
        } catch (IllegalAccessException e) {
            // Fields come from getFields, so they are public and access is expected to succeed.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Linear scan; the flag lists are short.
     */
    private static boolean contains(int[] values, int wanted) {
        for (int value : values) {
            if (value == wanted) {
                return true;
            }
        }
        return false;
    }
}
