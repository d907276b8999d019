// Stand-in for the httprequest library (io.github.parthav46.httprequest): sends the request with HttpURLConnection on a
// background thread and hands the response body (null on failure) to the callback on the main thread.
package io.github.parthav46.httprequest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpRequest {
    public enum Request {POST}

    private final String url, body;
    private final Request method;
    private final HttpResponseCallback callback;

    public HttpRequest(Context context, String url, Request method, String body, HttpResponseCallback callback) {
        this.url = url;
        this.method = method;
        this.body = body;
        this.callback = callback;
    }

    public void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String response = send();
            main.post(() -> callback.onResponse(response));
        }).start();
    }

    private String send() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.name());
            connection.setRequestProperty("Content-Type", "application/json");
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                }
            }
            connection.disconnect();
            return bytes.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
