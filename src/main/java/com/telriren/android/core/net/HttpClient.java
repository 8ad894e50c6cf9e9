/*
 * Sends one HTTP POST and returns the response body as a UTF-8 string. Any non-2xx status, timeout
 * or I/O error ends in an IOException.
 */
package com.telriren.android.core.net;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpClient {
    // POSTs body to url with params in the query; mode 0 sends the body as Base64 text, 1 and 2 as raw bytes.
    public static String post(String url, Map headers, Map params, byte[] body, int mode) throws IOException {
        StringBuilder target = new StringBuilder(url);
        if (params != null) {
            char separator = url.contains("?") ? '&' : '?';
            for (Object entry : params.entrySet()) {
                Map.Entry param = (Map.Entry) entry;
                // Keys and values are form-encoded in UTF-8, and null values become the text
                // "null".
                target.append(separator).append(URLEncoder.encode(String.valueOf(param.getKey()), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                separator = '&';
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target.toString()).openConnection();
        try {
            // Connecting and reading each allow 10 seconds.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Content-Type is set before the caller's headers, so a header of the same name
            // overrides it.
            connection.setRequestProperty("Content-Type", mode == 0 ? "text/plain" : "application/octet-stream");
            if (headers != null) {
                for (Object entry : headers.entrySet()) {
                    Map.Entry header = (Map.Entry) entry;
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                // NO_WRAP keeps the Base64 text on one line.
                out.write(mode == 0 ? Base64.encode(body, Base64.NO_WRAP) : body);
            }
            int code = connection.getResponseCode();
            // Integer division keeps only 200–299; redirects that are not followed and errors both
            // throw.
            if (code / 100 != 2) {
                // The message names the base url, without the query parameters.
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    response.write(buffer, 0, read);
                }
                return response.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // The connection is released on success and on every exception path.
            connection.disconnect();
        }
    }
}
