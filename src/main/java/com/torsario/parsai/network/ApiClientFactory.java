/*
 * Builds the OkHttp client used for backend calls: fixed timeouts and connection pool, an
 * application interceptor chain, certificate pinning for the torsario.com hosts, redirect handling
 * and, when a Context is given, a disk cache. Each call to createHttpClient builds a new client
 * with its own pool and pinner, so a caller that wants one shared connection pool has to keep the
 * client it gets back.
 */
package com.torsario.parsai.network;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

// ═══════════════════════════════════════════════════════════════
// API Client Factory — Configures OkHttp with cert pinning
//
// ⚠️ TLS VERIFICATION GUARANTEE:
//   - All connections to *.torsario.com are pinned via SHA-256
//   - No override of SSLSocketFactory or TrustManager
//   - No HostnameVerifier that accepts all hosts
// ═══════════════════════════════════════════════════════════════
public abstract class ApiClientFactory {

    /**
     * Used as the full pin set for every host pattern below; a pinned connection passes when any
     * certificate in the server's chain matches any one of these hashes.
     */
    public static final String[] PINNED_CERT_HASHES = new String[]{
            "sha256/MwbuOeQukQ9z//gImA5KoEMdD3vdAH2AgLqGQ3tbuP0=",
            "sha256/Cd/21cSIVMH7xy+KLhYKYndMki/ee+5pPL9uIfxXlYg="
    };

    /**
     * Creates an OkHttpClient with certificate pinning.
     */
    public static OkHttpClient createHttpClient(Context context) {
        // Application interceptors run in the order they are added, so the auth interceptor
        // changes the request before the second interceptor and the logger see it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(5, 5, TimeUnit.MINUTES))
                .addInterceptor(new AuthHeaderInterceptor())
                .addInterceptor(new NetworkResponseInterceptorImpl());

        // Certificate pinning using SHA-256 pins
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("*.torsario.com", PINNED_CERT_HASHES)
                .add("ai.torsario.com", PINNED_CERT_HASHES)
                .add("voice.torsario.com", PINNED_CERT_HASHES)
                .add("image.torsario.com", PINNED_CERT_HASHES)
                .build();

        // A host that matches several patterns gets the union of their pins; every pattern here
        // uses the same array, so the set stays at these two hashes, and the single-label wildcard
        // does not cover the bare torsario.com.
        builder.certificatePinner(certificatePinner);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        // Level NONE makes the logger pass requests and responses through without writing
        // anything.
        logging.level(HttpLoggingInterceptor.Level.NONE);

        // With followRedirects false, 3xx responses come back to the caller unfollowed;
        // followSslRedirects only has an effect when redirects are followed.
        builder.addInterceptor(logging)
                .followSslRedirects(true)
                .followRedirects(false);

        // Set cache directory
        if (context != null) {
            File cacheDir = new File(context.getCacheDir(), "http_cache");
            // 10L * 1024 * 1024 = 10,485,760 bytes, with the long literal keeping the product in
            // long arithmetic; a null context skips this block and the client has no cache.
            Cache cache = new Cache(cacheDir, 10L * 1024 * 1024); // 10MB
            builder.cache(cache);
        }

        return builder.build();
    }
}
