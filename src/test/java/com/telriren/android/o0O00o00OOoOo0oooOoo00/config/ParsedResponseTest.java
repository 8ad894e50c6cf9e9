/*
 * Checks how ParsedResponse stores what its suppliers give. It covers the type code for each kind
 * of value, the error chain of a supplier that throws, and how one group's value is split across
 * several slots.
 */
package com.telriren.android.o0O00o00OOoOo0oooOoo00.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;

public class ParsedResponseTest {
    @Test
    public void recordsEachValueTypeInItsSlot() {
        ParsedResponse response = new ParsedResponse();

        // Type codes traced from the asserts below: boolean 1, String 2, int 3, long 4.
        response.collectSlot93(() -> true);
        response.collectSlot248(() -> 42);
        response.collectSlot71(() -> 7L);
        response.collectSlot138(() -> "text");

        assertEquals(1, response.slot93.type);
        assertEquals(3, response.slot248.type);
        assertEquals(4, response.slot71.type);
        assertEquals(2, response.slot138.type);
        assertEquals("text", response.slot138.value);
        assertTrue(response.slot138.success);
    }

    @Test
    public void keepsErrorTextOfThrowingSource() {
        ParsedResponse response = new ParsedResponse();

        response.collectSlot93(() -> {
            throw new IllegalStateException("no radio", new IOException("closed"));
        });

        // A throw marks the slot as failed and keeps the whole cause chain as text.
        assertFalse(response.slot93.success);
        assertEquals("java.lang.IllegalStateException: no radio caused by java.io.IOException: closed",
                response.slot93.errorMessage);
    }

    // The hidden separator decodes to "", so a group's value splits into its characters and a trailing "".
    @Test
    public void splitsGroupsAndConvertsTypedParts() {
        ParsedResponse response = new ParsedResponse();

        response.collectGroup3(() -> "a7");
        response.collectGroup0(() -> "abc");

        // From "a7", slot3 gets "a", slot83 gets the int 7 with type 3, and slot128 gets the
        // trailing "".
        assertEquals("a", response.slot3.value);
        assertEquals(7, response.slot83.value);
        assertEquals(3, response.slot83.type);
        assertEquals("", response.slot128.value);
        // Group 0 with "abc" leaves slot0 failed with a null value.
        assertFalse(response.slot0.success);
        assertNull(response.slot0.value);

        response.collectGroup3(() -> "ab");
        // A part that is not a number, here "b" from "ab", becomes -1.
        assertEquals(-1, response.slot83.value);
    }
}
