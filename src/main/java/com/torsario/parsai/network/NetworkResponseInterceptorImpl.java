package com.torsario.parsai.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// ═══════════════════════════════════════════════════════════════
// Network Response Interceptor — logs backend replies that fail
// ═══════════════════════════════════════════════════════════════
public final class NetworkResponseInterceptorImpl implements Interceptor {

    /**
     * The response is passed on unchanged; a non-2xx status is only logged with its request.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // isSuccessful covers only codes 200 through 299, so every 3xx, 4xx and 5xx reply is
        // logged.
        if (!response.isSuccessful()) {
            // Logged under the ApiClientFactory tag. The body is never read, so later consumers
            // still receive it unread.
            Log.w("ApiClientFactory", request.method() + " " + request.url() + " -> HTTP " + response.code());
        }
        return response;
    }
}
