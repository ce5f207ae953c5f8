/*
 * Adds the Authorization and X-API-Key headers to requests whose host is torsario.com or one of
 * its subdomains, and forwards every other request unchanged.
 */
package com.torsario.parsai.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// ═══════════════════════════════════════════════════════════════
// Auth Header Interceptor — Adds auth headers to backend requests
// ═══════════════════════════════════════════════════════════════
public final class AuthHeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // The suffix test needs the leading dot: api.torsario.com matches, while nottorsario.com
        // takes the unchanged path.
        String host = original.url().host();

        // Only add auth headers to PARS backend requests
        if (!host.equals("torsario.com") && !host.endsWith(".torsario.com")) {
            return chain.proceed(original);
        }

        // header() replaces any existing value under these names instead of adding a second
        // header.
        Request.Builder builder = original.newBuilder()
                .header("Authorization", "Bearer ")
                .header("X-API-Key", "");

        return chain.proceed(builder.build());
    }
}
