/*
 * Checks the core helpers one at a time under Robolectric, which supplies the Application context.
 * The tests cover how Collector packs slots and honours flags, how AppKeyState limits a disabled
 * verdict, and how TokenStore and Prefs expire values. They also cover which URLs Checks.verifyUrl
 * accepts and how HttpClient.post encodes a request and handles an error status. unpack parses
 * packed bytes back into a plain list that the assertions can compare.
 */
package com.telriren.android.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.telriren.android.core.collect.Collector;
import com.telriren.android.core.net.HttpClient;
import com.telriren.android.core.util.AppKeyState;
import com.telriren.android.core.util.Checks;
import com.telriren.android.core.util.Prefs;
import com.telriren.android.core.util.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    // The slot indexes of a packed record, then its token.
    private static List<Object> unpack(byte[] packed) throws IOException {
        // The layout read here is a leading string, then entries ended by index -1, then the token
        // string. Each entry is a short index, a byte, a boolean and two strings.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(packed));
        List<Object> read = new ArrayList<>();
        in.readUTF();
        for (int index; (index = in.readShort()) != -1; ) {
            read.add(index);
            in.readByte();
            in.readBoolean();
            in.readUTF();
            in.readUTF();
        }
        read.add(in.readUTF());
        return read;
    }

    @Test
    public void packWritesCollectedSlotsByIndexHonouringFlagsAndToken() throws Exception {
        Collector collector = new Collector(context);
        // collect counts this latch of 3 down to zero before it returns, as the next assert shows.
        CountDownLatch execLatch = new CountDownLatch(3);
        collector.collect(null, null, execLatch);

        assertEquals(0, execLatch.getCount());
        // pack returns null until finish has been called.
        assertNull(collector.pack(false));
        collector.finish();
        // After finish, the four slots come out in ascending index order, followed by an empty
        // token.
        assertEquals(List.of(71, 93, 138, 248, ""), unpack(collector.pack(false)));

        // Flags that name no collected slot make applyFlags return false; a set that includes 138
        // makes it return true.
        assertFalse(collector.applyFlags(new int[]{1}));
        assertTrue(collector.applyFlags(new int[]{138, 1}));
        TokenStore.store(context, "stored-token", System.currentTimeMillis());
        // pack(true) writes only slot 138, the one flagged index that was collected, followed by
        // the token stored just above.
        assertEquals(List.of(138, "stored-token"), unpack(collector.pack(true)));
    }

    @Test
    public void keyVerdictIsHonouredForTheDisabledKeyOnly() {
        AppKeyState keys = AppKeyState.getInstance();
        keys.markValid(context);
        keys.saveAppKey(context, "key-1");

        keys.markDisabled(context);
        assertEquals(AppKeyState.Status.DISABLED, keys.check(context, "key-1"));
        // The disabled verdict covers only the saved key, so a different key still reads as VALID.
        assertEquals(AppKeyState.Status.VALID, keys.check(context, "key-2"));
        keys.markValid(context);
        assertEquals(AppKeyState.Status.VALID, keys.check(context, "key-1"));
    }

    @Test
    public void tokensAndIdsExpireWithTheServersTimes() {
        long now = System.currentTimeMillis();
        TokenStore.store(context, "token", now);
        TokenStore.save(context, "id-1", now);
        assertTrue(TokenStore.isValid(context));
        assertEquals("id-1", TokenStore.cachedId(context));

        // An expiry of 0 makes the stored token invalid and hides the cached id.
        TokenStore.setExpiry(context, 0);
        assertFalse(TokenStore.isValid(context));
        assertNull(TokenStore.cachedId(context));
        assertEquals(TokenStore.fallbackId(context), TokenStore.fallbackId(context));

        // An update time with flag 1 and a 60000 ms interval reads as limited; flag 0 lifts the
        // limit.
        Prefs.setUpdateTime(context, now, 1);
        Prefs.setInterval(context, 60000);
        assertTrue(Prefs.isLimited(context));
        assertFalse(Prefs.isExpired(context));
        Prefs.setUpdateTime(context, now, 0);
        assertFalse(Prefs.isLimited(context));
        // Zero cache hours makes the kept data expire at once.
        Prefs.setCacheHours(context, 0);
        assertTrue(Prefs.isExpired(context));
    }

    @Test
    public void verifyUrlAcceptsOnlyHttpUrlsWithHost() {
        assertTrue(Checks.verifyUrl(context, "https://config.example/path", "bad"));
        assertTrue(Checks.verifyUrl(context, "http://127.0.0.1:8080/", "bad"));
        assertFalse(Checks.verifyUrl(context, "ftp://config.example/", "bad"));
        assertFalse(Checks.verifyUrl(context, "http:///path", "bad"));
        assertFalse(Checks.verifyUrl(context, null, "bad"));
    }

    @Test
    public void httpClientPostsBodyWithParamsAndRejectsErrorStatus() throws Exception {
        // Port 0 lets the system pick a free port. The handler records each raw query and body,
        // and answers 500 for /fail and 200 otherwise.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> seen = new ArrayList<>();
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestURI().getRawQuery());
            seen.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"ok\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            byte[] body = "record".getBytes(StandardCharsets.UTF_8);
            // Params go into the query form-encoded, so "a b" arrives as "a+b"; mode 1 sends the
            // body as raw text.
            assertEquals("{\"ok\":1}", HttpClient.post(base + "/", null, Collections.singletonMap("key", "a b"), body, 1));
            // With null params the query stays null, and mode 0 sends the body encoded rather than
            // raw, as the fourth recorded value shows.
            HttpClient.post(base + "/", null, null, body, 0);
            assertArrayEquals(new Object[]{"key=a+b", "record", null, "cmVjb3Jk"}, seen.toArray());
            try {
                // An error status surfaces as an IOException whose message contains the status
                // code.
                HttpClient.post(base + "/fail", null, null, body, 1);
                fail();
            } catch (IOException expected) {
                assertTrue(expected.getMessage().contains("500"));
            }
        } finally {
            server.stop(0);
        }
    }
}
