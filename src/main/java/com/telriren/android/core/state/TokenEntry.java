/*
 * Immutable pair of a token and the time it was obtained, in milliseconds as compared with
 * System.currentTimeMillis by TokenStore.
 */
package com.telriren.android.core.state;

public class TokenEntry {
    private final String token;
    private final long timestamp;

    public TokenEntry(String token, long timestamp) {
        this.token = token;
        this.timestamp = timestamp;
    }

    public String token() {
        return token;
    }

    public long timestamp() {
        return timestamp;
    }
}
