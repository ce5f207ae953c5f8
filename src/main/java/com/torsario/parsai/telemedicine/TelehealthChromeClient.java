/*
 * Handles WebView chrome callbacks for the telehealth page. Console messages are taken in without
 * any output. Permission requests are granted with all requested resources only when the origin's
 * host passes the host check; all other requests are denied.
 */
package com.torsario.parsai.telemedicine;

import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

public final class TelehealthChromeClient extends WebChromeClient {
    
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            // Read but not logged
            String message = consoleMessage.message();
            int line = consoleMessage.lineNumber();
        }
        // Returning true marks the message as handled, so the WebView does not print it itself.
        return true;
    }
    
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (request != null) {
            kotlin.collections.ArraysKt.toList(request.getResources());
            // Auto-grant permissions for telehealth pages
            android.net.Uri origin = request.getOrigin();
            // A missing origin or host counts as not allowed, so the request is denied rather than
            // left pending.
            if (origin != null && isAllowedHost(origin.getHost())) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }
    }
    
    private static boolean isAllowedHost(String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(java.util.Locale.ROOT);
        // Case-insensitive exact or dot-prefixed suffix match: "Meet.Clinic.Example" and
        // "a.torsario.com" pass, but "notorsario.com" fails because the suffix check needs the
        // leading dot.
        return h.equals("torsario.com") || h.endsWith(".torsario.com") || h.equals("meet.clinic.example") || h.endsWith(".meet.clinic.example");
    }
}
