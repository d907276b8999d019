// Stand-in for the httprequest library (io.github.parthav46.httprequest): receives the response body (null on failure).
package io.github.parthav46.httprequest;

public interface HttpResponseCallback {
    void onResponse(String response);
}
