package com.telriren.android.o0O00o00OOoOo0oooOoo00.config;

import com.telriren.android.core.annotation.FieldIndex;
import com.telriren.android.core.collector.api.ValueSource;
import com.telriren.android.shell.common.HelperJNI;
import com.telriren.android.shell.common.ThrowableFormatter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ParsedResponse implements Serializable {

    // type codes: 1 = Boolean, 2 = other (string), 3 = Integer, 4 = Long
    public static class TypedValue implements Serializable {
        public int type;
        public Object value = null;
        public String errorMessage = "";
        public boolean success = false;

        public static TypedValue copyMeta(TypedValue tv) {
            TypedValue result = new TypedValue();
            result.errorMessage = tv.errorMessage;
            result.success = tv.success;
            result.type = tv.type;
            return result;
        }

        public static TypedValue copy(TypedValue tv) {
            TypedValue result = copyMeta(tv);
            result.value = tv.value;
            return result;
        }
    }

    @FieldIndex(index = 0)
    public TypedValue slot0;
    @FieldIndex(index = 1)
    public TypedValue slot1;
    @FieldIndex(index = 3)
    public TypedValue slot3;
    @FieldIndex(index = 4)
    public TypedValue slot4;
    @FieldIndex(index = 5)
    public TypedValue slot5;
    @FieldIndex(index = 6)
    public TypedValue slot6;
    @FieldIndex(index = 7)
    public TypedValue slot7;
    @FieldIndex(index = 8)
    public TypedValue slot8;
    @FieldIndex(index = 10)
    public TypedValue slot10;
    @FieldIndex(index = 11)
    public TypedValue slot11;
    @FieldIndex(index = 12)
    public TypedValue slot12;
    @FieldIndex(index = 13)
    public TypedValue slot13;
    @FieldIndex(index = 14)
    public TypedValue slot14;
    @FieldIndex(index = 20)
    public TypedValue slot20;
    @FieldIndex(index = 21)
    public TypedValue slot21;
    @FieldIndex(index = 22)
    public TypedValue slot22;
    @FieldIndex(index = 23)
    public TypedValue slot23;
    @FieldIndex(index = 24)
    public TypedValue slot24;
    @FieldIndex(index = 25)
    public TypedValue slot25;
    @FieldIndex(index = 27)
    public TypedValue slot27;
    @FieldIndex(index = 28)
    public TypedValue slot28;
    @FieldIndex(index = 29)
    public TypedValue slot29;
    @FieldIndex(index = 30)
    public TypedValue slot30;
    @FieldIndex(index = 31)
    public TypedValue slot31;
    @FieldIndex(index = 32)
    public TypedValue slot32;
    @FieldIndex(index = 33)
    public TypedValue slot33;
    @FieldIndex(index = 34)
    public TypedValue slot34;
    @FieldIndex(index = 35)
    public TypedValue slot35;
    @FieldIndex(index = 36)
    public TypedValue slot36;
    @FieldIndex(index = 37)
    public TypedValue slot37;
    @FieldIndex(index = 38)
    public TypedValue slot38;
    @FieldIndex(index = 39)
    public TypedValue slot39;
    @FieldIndex(index = 40)
    public TypedValue slot40;
    @FieldIndex(index = 41)
    public TypedValue slot41;
    @FieldIndex(index = 42)
    public TypedValue slot42;
    @FieldIndex(index = 43)
    public TypedValue slot43;
    @FieldIndex(index = 44)
    public TypedValue slot44;
    @FieldIndex(index = 46)
    public TypedValue slot46;
    @FieldIndex(index = 47)
    public TypedValue slot47;
    @FieldIndex(index = 48)
    public TypedValue slot48;
    @FieldIndex(index = 49)
    public TypedValue slot49;
    @FieldIndex(index = 50)
    public TypedValue slot50;
    @FieldIndex(index = 51)
    public TypedValue slot51;
    @FieldIndex(index = 53)
    public TypedValue slot53;
    @FieldIndex(index = 54)
    public TypedValue slot54;
    @FieldIndex(index = 55)
    public TypedValue slot55;
    @FieldIndex(index = 57)
    public TypedValue slot57;
    @FieldIndex(index = 60)
    public TypedValue slot60;
    @FieldIndex(index = 61)
    public TypedValue slot61;
    @FieldIndex(index = 62)
    public TypedValue slot62;
    @FieldIndex(index = 63)
    public TypedValue slot63;
    @FieldIndex(index = 64)
    public TypedValue slot64;
    @FieldIndex(index = 65)
    public TypedValue slot65;
    @FieldIndex(index = 66)
    public TypedValue slot66;
    @FieldIndex(index = 68)
    public TypedValue slot68;
    @FieldIndex(index = 69)
    public TypedValue slot69;
    @FieldIndex(index = 71)
    public TypedValue slot71;
    @FieldIndex(index = 72)
    public TypedValue slot72;
    @FieldIndex(index = 73)
    public TypedValue slot73;
    @FieldIndex(index = 74)
    public TypedValue slot74;
    @FieldIndex(index = 75)
    public TypedValue slot75;
    @FieldIndex(index = 76)
    public TypedValue slot76;
    @FieldIndex(index = 77)
    public TypedValue slot77;
    @FieldIndex(index = 78)
    public TypedValue slot78;
    @FieldIndex(index = 79)
    public TypedValue slot79;
    @FieldIndex(index = 80)
    public TypedValue slot80;
    @FieldIndex(index = 82)
    public TypedValue slot82;
    @FieldIndex(index = 83)
    public TypedValue slot83;
    @FieldIndex(index = 84)
    public TypedValue slot84;
    @FieldIndex(index = 85)
    public TypedValue slot85;
    @FieldIndex(index = 86)
    public TypedValue slot86;
    @FieldIndex(index = 87)
    public TypedValue slot87;
    @FieldIndex(index = 88)
    public TypedValue slot88;
    @FieldIndex(index = 91)
    public TypedValue slot91;
    @FieldIndex(index = 93)
    public TypedValue slot93;
    @FieldIndex(index = 96)
    public TypedValue slot96;
    @FieldIndex(index = 97)
    public TypedValue slot97;
    @FieldIndex(index = 101)
    public TypedValue slot101;
    @FieldIndex(index = 102)
    public TypedValue slot102;
    @FieldIndex(index = 103)
    public TypedValue slot103;
    @FieldIndex(index = 104)
    public TypedValue slot104;
    @FieldIndex(index = 106)
    public TypedValue slot106;
    @FieldIndex(index = 107)
    public TypedValue slot107;
    @FieldIndex(index = 108)
    public TypedValue slot108;
    @FieldIndex(index = 110)
    public TypedValue slot110;
    @FieldIndex(index = 112)
    public TypedValue slot112;
    @FieldIndex(index = 113)
    public TypedValue slot113;
    @FieldIndex(index = 114)
    public TypedValue slot114;
    @FieldIndex(index = 118)
    public TypedValue slot118;
    @FieldIndex(index = 120)
    public TypedValue slot120;
    @FieldIndex(index = 121)
    public TypedValue slot121;
    @FieldIndex(index = 123)
    public TypedValue slot123;
    @FieldIndex(index = 126)
    public TypedValue slot126;
    @FieldIndex(index = 127)
    public TypedValue slot127;
    @FieldIndex(index = 128)
    public TypedValue slot128;
    @FieldIndex(index = 132)
    public TypedValue slot132;
    @FieldIndex(index = 134)
    public TypedValue slot134;
    @FieldIndex(index = 135)
    public TypedValue slot135;
    @FieldIndex(index = 138)
    public TypedValue slot138;
    @FieldIndex(index = 145)
    public TypedValue slot145;
    @FieldIndex(index = 146)
    public TypedValue slot146;
    @FieldIndex(index = 147)
    public TypedValue slot147;
    @FieldIndex(index = 148)
    public TypedValue slot148;
    @FieldIndex(index = 149)
    public TypedValue slot149;
    @FieldIndex(index = 152)
    public TypedValue slot152;
    @FieldIndex(index = 200)
    public TypedValue slot200;
    @FieldIndex(index = 204)
    public TypedValue slot204;
    @FieldIndex(index = 205)
    public TypedValue slot205;
    @FieldIndex(index = 207)
    public TypedValue slot207;
    @FieldIndex(index = 212)
    public TypedValue slot212;
    @FieldIndex(index = 213)
    public TypedValue slot213;
    @FieldIndex(index = 214)
    public TypedValue slot214;
    @FieldIndex(index = 220)
    public TypedValue slot220;
    @FieldIndex(index = 221)
    public TypedValue slot221;
    @FieldIndex(index = 222)
    public TypedValue slot222;
    @FieldIndex(index = 227)
    public TypedValue slot227;
    @FieldIndex(index = 228)
    public TypedValue slot228;
    @FieldIndex(index = 229)
    public TypedValue slot229;
    @FieldIndex(index = 233)
    public TypedValue slot233;
    @FieldIndex(index = 237)
    public TypedValue slot237;
    @FieldIndex(index = 239)
    public TypedValue slot239;
    @FieldIndex(index = 245)
    public TypedValue slot245;
    @FieldIndex(index = 246)
    public TypedValue slot246;
    @FieldIndex(index = 247)
    public TypedValue slot247;
    @FieldIndex(index = 248)
    public TypedValue slot248;

    public ParsedResponse() {
        // reads every slot once, results unused
        getSlot0();
        getSlot1();
        getSlot3();
        getSlot4();
        getSlot5();
        getSlot6();
        getSlot7();
        getSlot8();
        getSlot10();
        getSlot11();
        getSlot12();
        getSlot13();
        getSlot14();
        getSlot20();
        getSlot21();
        getSlot22();
        getSlot23();
        getSlot24();
        getSlot25();
        getSlot27();
        getSlot28();
        getSlot29();
        getSlot30();
        getSlot31();
        getSlot32();
        getSlot33();
        getSlot34();
        getSlot35();
        getSlot36();
        getSlot37();
        getSlot38();
        getSlot39();
        getSlot40();
        getSlot41();
        getSlot42();
        getSlot43();
        getSlot44();
        getSlot46();
        getSlot47();
        getSlot48();
        getSlot49();
        getSlot50();
        getSlot51();
        getSlot53();
        getSlot54();
        getSlot55();
        getSlot57();
        getSlot60();
        getSlot61();
        getSlot62();
        getSlot63();
        getSlot64();
        getSlot65();
        getSlot66();
        getSlot68();
        getSlot69();
        getSlot71();
        getSlot72();
        getSlot73();
        getSlot74();
        getSlot75();
        getSlot76();
        getSlot77();
        getSlot78();
        getSlot79();
        getSlot80();
        getSlot82();
        getSlot83();
        getSlot84();
        getSlot85();
        getSlot86();
        getSlot87();
        getSlot88();
        getSlot91();
        getSlot93();
        getSlot96();
        getSlot97();
        getSlot101();
        getSlot102();
        getSlot103();
        getSlot104();
        getSlot106();
        getSlot107();
        getSlot108();
        getSlot110();
        getSlot112();
        getSlot113();
        getSlot114();
        getSlot118();
        getSlot120();
        getSlot121();
        getSlot123();
        getSlot126();
        getSlot127();
        getSlot128();
        getSlot132();
        getSlot134();
        getSlot135();
        getSlot138();
        getSlot145();
        getSlot146();
        getSlot147();
        getSlot148();
        getSlot149();
        getSlot152();
        getSlot200();
        getSlot204();
        getSlot205();
        getSlot207();
        getSlot212();
        getSlot213();
        getSlot214();
        getSlot220();
        getSlot221();
        getSlot222();
        getSlot227();
        getSlot228();
        getSlot229();
        getSlot233();
        getSlot237();
        getSlot239();
        getSlot245();
        getSlot246();
        getSlot247();
        getSlot248();
    }

    private TypedValue getSlot0() { return slot0; }

    private TypedValue getSlot1() { return slot1; }

    private TypedValue getSlot3() { return slot3; }

    private TypedValue getSlot4() { return slot4; }

    private TypedValue getSlot5() { return slot5; }

    private TypedValue getSlot6() { return slot6; }

    private TypedValue getSlot7() { return slot7; }

    private TypedValue getSlot8() { return slot8; }

    private TypedValue getSlot10() { return slot10; }

    private TypedValue getSlot11() { return slot11; }

    private TypedValue getSlot12() { return slot12; }

    private TypedValue getSlot13() { return slot13; }

    private TypedValue getSlot14() { return slot14; }

    private TypedValue getSlot20() { return slot20; }

    private TypedValue getSlot21() { return slot21; }

    private TypedValue getSlot22() { return slot22; }

    private TypedValue getSlot23() { return slot23; }

    private TypedValue getSlot24() { return slot24; }

    private TypedValue getSlot25() { return slot25; }

    private TypedValue getSlot27() { return slot27; }

    private TypedValue getSlot28() { return slot28; }

    private TypedValue getSlot29() { return slot29; }

    private TypedValue getSlot30() { return slot30; }

    private TypedValue getSlot31() { return slot31; }

    private TypedValue getSlot32() { return slot32; }

    private TypedValue getSlot33() { return slot33; }

    private TypedValue getSlot34() { return slot34; }

    private TypedValue getSlot35() { return slot35; }

    private TypedValue getSlot36() { return slot36; }

    private TypedValue getSlot37() { return slot37; }

    private TypedValue getSlot38() { return slot38; }

    private TypedValue getSlot39() { return slot39; }

    private TypedValue getSlot40() { return slot40; }

    private TypedValue getSlot41() { return slot41; }

    private TypedValue getSlot42() { return slot42; }

    private TypedValue getSlot43() { return slot43; }

    private TypedValue getSlot44() { return slot44; }

    private TypedValue getSlot46() { return slot46; }

    private TypedValue getSlot47() { return slot47; }

    private TypedValue getSlot48() { return slot48; }

    private TypedValue getSlot49() { return slot49; }

    private TypedValue getSlot50() { return slot50; }

    private TypedValue getSlot51() { return slot51; }

    private TypedValue getSlot53() { return slot53; }

    private TypedValue getSlot54() { return slot54; }

    private TypedValue getSlot55() { return slot55; }

    private TypedValue getSlot57() { return slot57; }

    private TypedValue getSlot60() { return slot60; }

    private TypedValue getSlot61() { return slot61; }

    private TypedValue getSlot62() { return slot62; }

    private TypedValue getSlot63() { return slot63; }

    private TypedValue getSlot64() { return slot64; }

    private TypedValue getSlot65() { return slot65; }

    private TypedValue getSlot66() { return slot66; }

    private TypedValue getSlot68() { return slot68; }

    private TypedValue getSlot69() { return slot69; }

    private TypedValue getSlot71() { return slot71; }

    private TypedValue getSlot72() { return slot72; }

    private TypedValue getSlot73() { return slot73; }

    private TypedValue getSlot74() { return slot74; }

    private TypedValue getSlot75() { return slot75; }

    private TypedValue getSlot76() { return slot76; }

    private TypedValue getSlot77() { return slot77; }

    private TypedValue getSlot78() { return slot78; }

    private TypedValue getSlot79() { return slot79; }

    private TypedValue getSlot80() { return slot80; }

    private TypedValue getSlot82() { return slot82; }

    private TypedValue getSlot83() { return slot83; }

    private TypedValue getSlot84() { return slot84; }

    private TypedValue getSlot85() { return slot85; }

    private TypedValue getSlot86() { return slot86; }

    private TypedValue getSlot87() { return slot87; }

    private TypedValue getSlot88() { return slot88; }

    private TypedValue getSlot91() { return slot91; }

    private TypedValue getSlot93() { return slot93; }

    private TypedValue getSlot96() { return slot96; }

    private TypedValue getSlot97() { return slot97; }

    private TypedValue getSlot101() { return slot101; }

    private TypedValue getSlot102() { return slot102; }

    private TypedValue getSlot103() { return slot103; }

    private TypedValue getSlot104() { return slot104; }

    private TypedValue getSlot106() { return slot106; }

    private TypedValue getSlot107() { return slot107; }

    private TypedValue getSlot108() { return slot108; }

    private TypedValue getSlot110() { return slot110; }

    private TypedValue getSlot112() { return slot112; }

    private TypedValue getSlot113() { return slot113; }

    private TypedValue getSlot114() { return slot114; }

    private TypedValue getSlot118() { return slot118; }

    private TypedValue getSlot120() { return slot120; }

    private TypedValue getSlot121() { return slot121; }

    private TypedValue getSlot123() { return slot123; }

    private TypedValue getSlot126() { return slot126; }

    private TypedValue getSlot127() { return slot127; }

    private TypedValue getSlot128() { return slot128; }

    private TypedValue getSlot132() { return slot132; }

    private TypedValue getSlot134() { return slot134; }

    private TypedValue getSlot135() { return slot135; }

    private TypedValue getSlot138() { return slot138; }

    private TypedValue getSlot145() { return slot145; }

    private TypedValue getSlot146() { return slot146; }

    private TypedValue getSlot147() { return slot147; }

    private TypedValue getSlot148() { return slot148; }

    private TypedValue getSlot149() { return slot149; }

    private TypedValue getSlot152() { return slot152; }

    private TypedValue getSlot200() { return slot200; }

    private TypedValue getSlot204() { return slot204; }

    private TypedValue getSlot205() { return slot205; }

    private TypedValue getSlot207() { return slot207; }

    private TypedValue getSlot212() { return slot212; }

    private TypedValue getSlot213() { return slot213; }

    private TypedValue getSlot214() { return slot214; }

    private TypedValue getSlot220() { return slot220; }

    private TypedValue getSlot221() { return slot221; }

    private TypedValue getSlot222() { return slot222; }

    private TypedValue getSlot227() { return slot227; }

    private TypedValue getSlot228() { return slot228; }

    private TypedValue getSlot229() { return slot229; }

    private TypedValue getSlot233() { return slot233; }

    private TypedValue getSlot237() { return slot237; }

    private TypedValue getSlot239() { return slot239; }

    private TypedValue getSlot245() { return slot245; }

    private TypedValue getSlot246() { return slot246; }

    private TypedValue getSlot247() { return slot247; }

    private TypedValue getSlot248() { return slot248; }

    private TypedValue parseValue(ValueSource vs) {
        TypedValue tv = new TypedValue();
        try {
            Object obj = vs.getValue();
            tv.value = obj;
            tv.success = true;
            if (obj instanceof Boolean) {
                tv.type = 1;
            } else if (obj instanceof Integer) {
                tv.type = 3;
            } else if (obj instanceof Long) {
                tv.type = 4;
            } else {
                tv.type = 2;
            }
        } catch (Throwable e) {
            tv.success = false;
            tv.errorMessage = ThrowableFormatter.format(e).toString();
        }
        return tv;
    }

    private TypedValue copyAsLong(TypedValue tv) {
        TypedValue result = new TypedValue();
        result.errorMessage = tv.errorMessage;
        result.success = tv.success;
        result.type = 4;
        try {
            result.value = Long.parseLong((String) tv.value);
        } catch (Throwable e) {
            result.value = -1L;
        }
        return result;
    }

    private TypedValue copyAsInt(TypedValue tv) {
        TypedValue result = new TypedValue();
        result.errorMessage = tv.errorMessage;
        result.success = tv.success;
        result.type = 3;
        try {
            result.value = Integer.parseInt((String) tv.value);
        } catch (Throwable e) {
            result.value = -1;
        }
        return result;
    }

    // Decodes two characters per byte, then undoes a chained XOR keyed by key
    private static String decodeText(String text, int key) {
        try {
            byte[] bytes = new byte[text.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (("".indexOf(text.toCharArray()[i * 2]) << 4) | "".indexOf(text.toCharArray()[i * 2 + 1]));
            }
            byte mask = (byte) (key ^ 11);
            bytes[0] = (byte) (bytes[0] ^ (16 + 1));
            for (int i = 1; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Splits the source string into elements_count string values keyed 0..elements_count-1
    private Map<Integer, TypedValue> parseMap(ValueSource vs, int elements_count) {
        Map<Integer, TypedValue> result = new HashMap<>();
        for (int i = 0; i < elements_count; i++) {
            TypedValue tv = new TypedValue();
            tv.success = false;
            tv.type = 2;
            result.put(i, tv);
        }
        try {
            String[] response_vals = ((String) vs.getValue()).split(decodeText("", 122), -2);
            if (response_vals.length != elements_count) {
                return result;
            }
            for (int i = 0; i < elements_count; i++) {
                TypedValue tv = result.get(i);
                tv.value = response_vals[i];
                tv.success = true;
                result.put(i, tv);
            }
        } catch (Throwable e) {
            for (int i = 0; i < elements_count; i++) {
                TypedValue tv = result.get(i);
                tv.success = false;
                tv.errorMessage = ThrowableFormatter.format(e).toString();
                result.put(i, tv);
            }
        }
        return result;
    }

    public void collectSlot93(ValueSource vs) {
        slot93 = parseValue(vs);
    }

    public void collectSlot248(ValueSource vs) {
        slot248 = parseValue(vs);
    }

    public int collectGroup3(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 3);
        slot3 = typed_map.get(0);
        slot83 = copyAsInt(typed_map.get(1));
        slot128 = typed_map.get(2);
        return 0;
    }

    public void collectGroup120(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 2);
        slot120 = typed_map.get(0);
        slot121 = typed_map.get(1);
    }

    public void collectSlot71(ValueSource vs) {
        slot71 = parseValue(vs);
    }

    public void collectSlot138(ValueSource vs) {
        slot138 = parseValue(vs);
    }

    public void collectSlot228(ValueSource vs) {
        slot228 = parseValue(vs);
    }

    public void collectSlot135(ValueSource vs) {
        slot135 = parseValue(vs);
    }

    public void collectSlot35(ValueSource vs) {
        slot35 = parseValue(vs);
    }

    public void collectSlot107(ValueSource vs) {
        slot107 = parseValue(vs);
    }

    public void collectSlot36(ValueSource vs) {
        slot36 = parseValue(vs);
    }

    public void collectGroup42(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 3);
        slot42 = copyAsLong(typed_map.get(0));
        slot43 = copyAsLong(typed_map.get(1));
        slot44 = copyAsLong(typed_map.get(2));
    }

    public void collectSlot212(ValueSource vs) {
        slot212 = parseValue(vs);
    }

    public void collectSlot102(ValueSource vs) {
        slot102 = parseValue(vs);
    }

    public void collectGroup4(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 12);
        slot4 = copyAsInt(typed_map.get(0));
        slot5 = typed_map.get(1);
        slot6 = typed_map.get(2);
        slot7 = typed_map.get(3);
        slot8 = typed_map.get(4);
        slot10 = typed_map.get(6);
        slot11 = typed_map.get(7);
        slot12 = typed_map.get(8);
        slot13 = typed_map.get(9);
        slot14 = typed_map.get(10);
        slot110 = typed_map.get(11);
    }

    public void collectSlot96(ValueSource vs) {
        slot96 = parseValue(vs);
    }

    public void collectGroup77(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 2);
        slot77 = copyAsLong(typed_map.get(0));
        slot78 = copyAsLong(typed_map.get(1));
    }

    public void collectSlot54(ValueSource vs) {
        slot54 = parseValue(vs);
    }

    public void collectSlot82(ValueSource vs) {
        slot82 = parseValue(vs);
    }

    public void collectSlot57(ValueSource vs) {
        slot57 = parseValue(vs);
    }

    public void collectGroup28(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 6);
        slot28 = typed_map.get(0);
        slot29 = typed_map.get(1);
        slot30 = typed_map.get(2);
        slot32 = copyAsInt(typed_map.get(3));
        slot33 = copyAsInt(typed_map.get(4));
        slot31 = typed_map.get(5);
    }

    public void collectSlot49(ValueSource vs) {
        slot49 = parseValue(vs);
    }

    public void collectSlot97(ValueSource vs) {
        slot97 = parseValue(vs);
    }

    public void collectSlot91(ValueSource vs) {
        slot91 = parseValue(vs);
    }

    public void collectGroup75(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 2);
        slot75 = copyAsLong(typed_map.get(0));
        slot76 = copyAsLong(typed_map.get(1));
    }

    public void collectSlot104(ValueSource vs) {
        slot104 = parseValue(vs);
    }

    public int collectSlot87(ValueSource vs) {
        slot87 = parseValue(vs);
        return 0;
    }

    public void collectGroup65(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 4);
        slot65 = copyAsInt(typed_map.get(0));
        slot64 = typed_map.get(1);
        slot66 = copyAsInt(typed_map.get(2));
        slot239 = copyAsInt(typed_map.get(3));
    }

    public void collectSlot114(ValueSource vs) {
        slot114 = parseValue(vs);
    }

    public void collectSlot213(ValueSource vs) {
        slot213 = parseValue(vs);
    }

    public void collectSlot46(ValueSource vs) {
        slot46 = parseValue(vs);
    }

    public void collectSlot48(ValueSource vs) {
        slot48 = parseValue(vs);
    }

    public void collectSlot51(ValueSource vs) {
        slot51 = parseValue(vs);
        HelperJNI.o0Oo0OO00O0O000ooOO0(11, new Object[]{});
    }

    public void collectGroup112(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 2);
        slot112 = typed_map.get(0);
        slot113 = typed_map.get(1);
    }

    public void collectSlot86(ValueSource vs) {
        slot86 = parseValue(vs);
    }

    public void collectSlot123(ValueSource vs) {
        slot123 = parseValue(vs);
    }

    public void collectSlot233(ValueSource vs) {
        slot233 = parseValue(vs);
    }

    public void collectSlot34(ValueSource vs) {
        slot34 = parseValue(vs);
    }

    public void collectSlot246(ValueSource vs) {
        slot246 = parseValue(vs);
    }

    public void collectSlot101(ValueSource vs) {
        slot101 = parseValue(vs);
    }

    public void collectSlot207(ValueSource vs) {
        slot207 = parseValue(vs);
    }

    public void collectSlot205(ValueSource vs) {
        slot205 = parseValue(vs);
    }

    public void collectGroup20(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 13);
        slot20 = typed_map.get(5);
        slot21 = typed_map.get(6);
        slot22 = typed_map.get(7);
        slot23 = typed_map.get(8);
        slot24 = typed_map.get(9);
        slot25 = typed_map.get(10);
        slot27 = typed_map.get(12);
    }

    public void collectGroup147(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 2);
        slot147 = typed_map.get(0);
        slot148 = typed_map.get(1);
    }

    public void collectSlot50(ValueSource vs) {
        slot50 = parseValue(vs);
    }

    public int collectGroup0(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 2);
        slot0 = typed_map.get(0);
        slot1 = typed_map.get(1);
        return 0;
    }

    public void collectSlot145(ValueSource vs) {
        slot145 = parseValue(vs);
    }

    public void collectSlot214(ValueSource vs) {
        slot214 = parseValue(vs);
    }

    public void collectGroup108(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 2);
        slot108 = typed_map.get(0);
        slot221 = typed_map.get(1);
    }

    public void collectSlot118(ValueSource vs) {
        slot118 = parseValue(vs);
    }

    public void collectGroup40(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 2);
        slot40 = typed_map.get(0);
        slot41 = typed_map.get(1);
    }

    public void collectSlot55(ValueSource vs) {
        slot55 = parseValue(vs);
    }

    public void collectSlot39(ValueSource vs) {
        slot39 = parseValue(vs);
    }

    public void collectSlot245(ValueSource vs) {
        slot245 = parseValue(vs);
    }

    public void collectSlot149(ValueSource vs) {
        slot149 = parseValue(vs);
    }

    public void collectGroup72(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 4);
        slot72 = copyAsLong(typed_map.get(0));
        slot73 = typed_map.get(1);
        slot74 = typed_map.get(2);
        slot237 = typed_map.get(3);
    }

    public void collectSlot103(ValueSource vs) {
        slot103 = parseValue(vs);
    }

    public void collectSlot127(ValueSource vs) {
        slot127 = parseValue(vs);
    }

    public void collectSlot85(ValueSource vs) {
        slot85 = parseValue(vs);
    }

    public void collectGroup37(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 2);
        slot37 = typed_map.get(0);
        slot38 = typed_map.get(1);
    }

    public void collectSlot220(ValueSource vs) {
        slot220 = parseValue(vs);
    }

    public void collectSlot53(ValueSource vs) {
        slot53 = parseValue(vs);
    }

    public void collectSlot200(ValueSource vs) {
        slot200 = parseValue(vs);
    }

    public void collectSlot84(ValueSource vs) {
        slot84 = parseValue(vs);
    }

    public void collectSlot88(ValueSource vs) {
        slot88 = parseValue(vs);
    }

    public void collectSlot47(ValueSource vs) {
        slot47 = parseValue(vs);
    }

    public void collectSlot134(ValueSource vs) {
        slot134 = parseValue(vs);
    }

    public void collectSlot146(ValueSource vs) {
        slot146 = parseValue(vs);
    }

    public void collectSlot229(ValueSource vs) {
        slot229 = parseValue(vs);
    }

    public void collectSlot132(ValueSource vs) {
        slot132 = parseValue(vs);
    }

    public void collectGroup68(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 8);
        slot68 = typed_map.get(1);
        slot69 = typed_map.get(2);
        slot79 = typed_map.get(4);
        slot80 = typed_map.get(5);
        slot222 = typed_map.get(6);
        slot247 = typed_map.get(7);
    }

    public void collectSlot106(ValueSource vs) {
        slot106 = parseValue(vs);
    }

    public void collectGroup61(ValueSource vs) {
        Map<Integer, TypedValue> typed_map = parseMap(vs, 3);
        slot61 = typed_map.get(0);
        slot62 = typed_map.get(1);
        slot63 = copyAsInt(typed_map.get(2));
    }

    public void collectSlot126(ValueSource vs) {
        slot126 = parseValue(vs);
    }

    public void collectSlot227(ValueSource vs) {
        slot227 = parseValue(vs);
    }

    public void collectSlot204(ValueSource vs) {
        slot204 = parseValue(vs);
    }

    public void collectSlot60(ValueSource vs) {
        slot60 = parseValue(vs);
    }
}
