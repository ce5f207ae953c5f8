/*
 * Rewrites each outgoing OkHttp request so that it carries fixed authorization, JSON content-type
 * and client identification headers, then passes it down the chain. The stored repository is never
 * read while intercepting.
 */
package com.torsario.parsai.scribe;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// ── OkHttp Auth Interceptor ─────────────────────────────────────────────

public final class AuthHeaderInterceptor implements Interceptor {
    public final ScribeEnhancedRepository repository;

    public AuthHeaderInterceptor(ScribeEnhancedRepository repository) {
        this.repository = repository;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();

        // header() replaces any existing value under the same name rather than adding a second
        // one, so a caller's own headers with these names are overwritten.
        builder.header("Authorization", "Bearer ")
                .header("Content-Type", "application/json")
                .header("X-Client-Version", "22.1.0")
                .header("X-Client-Platform", "Android");

        return chain.proceed(builder.build());
    }
}
