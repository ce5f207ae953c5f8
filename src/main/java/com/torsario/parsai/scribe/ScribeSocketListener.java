/*
 * Drives one WebSocket session for the repository. On open it marks the connection as streaming
 * and sends a JSON configuration message. Each incoming text frame is wrapped with its type,
 * session id, raw text and arrival time, then handed to the repository in a launched coroutine.
 * Failure or close updates the repository's connection status. The session parameters are fixed at
 * construction and are read only in onOpen.
 */
package com.torsario.parsai.scribe;

import android.util.Log;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

// ── OkHttp WebSocket Listener ───────────────────────────────────────────

public final class ScribeSocketListener extends WebSocketListener {
    public final ScribeEnhancedRepository repository;
    public final String sessionId;
    public final String noteType;
    public final String specialty;
    public final int sampleRate;

    public ScribeSocketListener(ScribeEnhancedRepository repository, String sessionId, String noteType, String specialty, int sampleRate) {
        this.repository = repository;
        this.sessionId = sessionId;
        this.noteType = noteType;
        this.specialty = specialty;
        this.sampleRate = sampleRate;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // Status becomes Streaming before the config frame is sent, so observers see streaming
        // even though the config has not yet gone out.
        repository.getConnectionStatus().setValue(ConnectionStatus.Streaming);
        JSONObject config = new JSONObject();
        try {
            config.put("type", "config");
            config.put("session_id", sessionId);
            config.put("note_type", noteType);
            String str = specialty;
            // A null specialty is sent as general. A null sessionId or noteType would instead drop
            // that key, because JSONObject.put with a null value removes the entry.
            if (str == null) {
                str = "general";
            }
            config.put("specialty", str);
            config.put("sample_rate", sampleRate);
            config.put("format", "wav");
            config.put("diarization", true);
        } catch (JSONException e) {
            // put declares the checked JSONException, so it is rethrown unchecked to keep the
            // overridden onOpen signature.
            throw new IllegalStateException(e);
        }
        webSocket.send(config.toString());
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        try {
            JSONObject json = new JSONObject(text);
            // optString returns a default instead of throwing when type or session_id is absent,
            // so a missing key does not abort the message.
            WsMessage parsed = new WsMessage(
                    json.optString("type"),
                    json.optString("session_id"),
                    text,
                    System.currentTimeMillis()
            );
            // launch returns at once, so onMessage does not wait for emitWsMessage; the message is
            // delivered on the repository's scope.
            kotlinx.coroutines.BuildersKt.launch(repository.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> repository.emitWsMessage(parsed, continuation));
        } catch (Exception e) {
            // A frame that cannot be parsed is logged and dropped, and the connection status is
            // left unchanged.
            Log.e("ScribeEnhancedRepository", "Error parsing WebSocket message", e);
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Log.e("ScribeEnhancedRepository", "WebSocket failure", t);
        ScribeEnhancedRepository scribeEnhancedRepository = repository;
        String message = t.getMessage();
        // A Throwable without a message is reported with fixed fallback text, so this path never
        // gives ConnectionError a null message.
        if (message == null) {
            message = "Connection failed";
        }
        scribeEnhancedRepository.getConnectionStatus().setValue(new ConnectionError(message));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // The close code and reason are not kept; every close reported here maps to the shared
        // Closed status.
        repository.getConnectionStatus().setValue(ConnectionStatus.Closed);
    }
}
