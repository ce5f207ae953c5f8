/*
 * Adds fixed authorization, JSON content type, client version and platform headers to every
 * request, then passes the rebuilt request down the OkHttp chain.
 */
package com.torsario.parsai.telemedicine;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor for authentication headers
 */
public final class AuthInterceptor implements Interceptor {
    
    public final TelehealthRepository repository;
    
    public AuthInterceptor(TelehealthRepository repository) {
        this.repository = repository;
    }
    
    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        Request request = chain.request();
        // Builder.header replaces any value of the same name already on the request, so these four
        // headers always override ones the caller set.
        Request newRequest = request.newBuilder()
                .header("Authorization", "Bearer ")
                .header("Content-Type", "application/json")
                .header("X-Client-Version", "22.1.0")
                .header("X-Client-Platform", "Android")
                .build();
        return chain.proceed(newRequest);
    }
}
