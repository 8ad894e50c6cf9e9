/*
 * A supplier of one value whose read may fail with any checked exception.
 */
package com.telriren.android.core.collector.api;

public interface ValueSource {
    Object getValue() throws Exception;
}
