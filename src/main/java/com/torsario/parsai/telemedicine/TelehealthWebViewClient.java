/*
 * Steers navigation and reports load failures for the telehealth WebView. Navigations stay inside
 * the WebView only for hosts that pass the same host check as the chrome client, and all other
 * navigations are cancelled. Main-frame load errors are logged and shown to the user as a short
 * toast on the given activity.
 */
package com.torsario.parsai.telemedicine;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public final class TelehealthWebViewClient extends WebViewClient {
    
    public static final int STABILITY = 0;
    
    /**
     * Supplies the UI thread and context for error toasts, so it must be non-null by the time a
     * main-frame error arrives.
     */
    public final TelehealthActivity activity;
    
    public TelehealthWebViewClient(TelehealthActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
    
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, 
                                WebResourceError error) {
        super.onReceivedError(view, request, error);
        
        // Only failures of the top-level page are reported; errors from images, scripts or other
        // subresources pass silently.
        if (request != null && request.isForMainFrame()) {
            CharSequence description = error != null ? error.getDescription() : null;
            Integer errorCode = error != null ? error.getErrorCode() : null;
            Log.e("TelehealthActivity", "WebView error: " + description + " (" + errorCode + ")");
            
            Activity host = activity;
            // Toasts must be created on the UI thread, and this callback is not assumed to run
            // there.
            host.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(host, 
                        "Connection error: " + (error != null ? error.getDescription() : "Unknown"), 
                        Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = null;
        Uri uri = null;
        if (request != null) {
            uri = request.getUrl();
            if (uri != null) {
                url = uri.toString();
            }
        }
        if (url == null) {
            // Returning false lets the WebView handle a request whose URL could not be read.
            return false;
        }
        
        // Allow loading allowed URLs only
        if (isAllowedHost(uri.getHost())) {
            return false; // Allow loading
        }
        // Returning true cancels this navigation, so the current page stays loaded.
        return true; // Block other URLs
    }
    
    private static boolean isAllowedHost(String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(java.util.Locale.ROOT);
        // Same rule as the chrome client: "Video.Torsario.com" lowercases to "video.torsario.com"
        // and matches the suffix, while "badtorsario.com" fails.
        return h.equals("torsario.com") || h.endsWith(".torsario.com") || h.equals("meet.clinic.example") || h.endsWith(".meet.clinic.example");
    }
}
