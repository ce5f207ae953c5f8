package com.torsario.parsai.voice;

import android.content.Context;

import annotations.NonNull;

import com.google.android.gms.internal.mlkit_vision_common.b6;

import dagger.hilt.android.qualifiers.ApplicationContext;

import functions.Transform;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import kotlinx.coroutines.flow.e2_2;
import kotlinx.coroutines.flow.f2_2;
import kotlinx.coroutines.flow.k2_2;
import kotlinx.coroutines.flow.u2_2;
import kotlinx.coroutines.j2_2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one WebSocket connection and exposes its connection state, events, stats, transcript and
 * audio level as flows; connect and disconnect drive connectionState between Disconnected,
 * Connecting and Connected.
 */
public final class VoiceRepository {
    @NonNull
    public static final VoiceDefaults Companion = new VoiceDefaults();
    public WebSocket webSocket;
    public j2_2 connectJob;
    public int retryCount;
    public ScribeVoiceSession scribeSession;
    public final OkHttpClient okHttpClient;
    public final kotlinx.coroutines.internal.f_2 scope;
    public VoiceConfig config;
    public final u2_2 connectionState;
    public final f2_2 connectionStateFlow;
    public final k2_2 events;
    public final e2_2 eventFlow;
    public final u2_2 statsState;
    public final f2_2 statsFlow;
    public final u2_2 transcriptState;
    public final f2_2 transcriptFlow;
    public final u2_2 audioLevelState;
    public final f2_2 audioLevelFlow;

    @Inject
    public VoiceRepository(@ApplicationContext @NonNull Context context, @NonNull OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        scope = androidx.compose.runtime.changelist.a.p(kotlinx.coroutines.s0_2.b);
        // Starts from a default config; connect replaces it, and sendConfig reads whatever was
        // stored last.
        config = new VoiceConfig(null, false, false, 16383);
        connectionState = kotlinx.coroutines.flow.u_2.b(Disconnected.INSTANCE);
        connectionStateFlow = b6.a(connectionState);
        // The event stream keeps no replay for new collectors and buffers up to 100 pending
        // events.
        events = kotlinx.coroutines.flow.u_2.a(0, 100, null, 4);
        eventFlow = new e2_2(events);
        statsState = kotlinx.coroutines.flow.u_2.b(new VoiceStats());
        statsFlow = b6.a(statsState);
        // The transcript starts empty and the audio level at zero until the server or the recorder
        // reports otherwise.
        transcriptState = kotlinx.coroutines.flow.u_2.b("");
        transcriptFlow = b6.a(transcriptState);
        audioLevelState = kotlinx.coroutines.flow.u_2.b(0.0F);
        audioLevelFlow = b6.a(audioLevelState);
        new ByteArrayOutputStream();
    }

    /**
     * Replaces the current stats with the result of the given transform.
     */
    public static final void updateStats(VoiceRepository repository, Transform transform) {
        u2_2 stats = repository.statsState;
        stats.setValue(transform.invoke(stats.getValue()));
    }

    /**
     * Only opens a socket from a state that is neither Connected nor Connecting, so repeated calls
     * while a connection is pending start no second socket.
     */
    public final void connect(VoiceConfig config) {
        u2_2 state = this.connectionState;
        // Ignore the request while already connected or connecting
        if (!(state.getValue() instanceof Connected) && !(state.getValue() instanceof Connecting)) {
            // Stored before the socket opens so that the listener and sendConfig see the new host
            // and settings.
            this.config = config;
            state.setValue(Connecting.INSTANCE);
            Request request = new Request.Builder().url("wss://" + config.host + "/ws").header("Authorization", "Bearer ")
                    .header("X-Client-Platform", "android").header("X-Client-Version", "22.1.0").build();
            VoiceWebSocketListener listener = new VoiceWebSocketListener(this, 1);
            webSocket = okHttpClient.newWebSocket(request, listener);
        }
    }

    /**
     * Cancels the pending connect job first, then ends any scribe session while the socket is
     * still open so its stop message can still be sent, and only then closes the socket.
     */
    public final void disconnect() {
        kotlinx.coroutines.z1_2 job = this.connectJob;
        if (job != null) {
            job.cancel(null);
        }
        this.connectJob = null;
        if (scribeSession != null) {
            stopScribeSession();
        }
        WebSocket socket = this.webSocket;
        if (socket != null) {
            // 1000 is the WebSocket normal-closure code.
            socket.close(1000, "User disconnect");
        }
        this.webSocket = null;
        Disconnected disconnected = Disconnected.INSTANCE;
        // Set even when no socket existed, so disconnect always leaves the state Disconnected.
        connectionState.setValue(disconnected);
    }

    /**
     * Missing fields fall back to defaults: empty text, confidence 0, final true, language "en",
     * duration 0. A non-object entry in "words" throws JSONException.
     */
    public final void handleTranscript(JSONObject object) throws JSONException {
        String text = object.optString("text", "");
        float confidence = (float) object.optDouble("confidence", 0.0);
        boolean isFinal = object.optBoolean("final", true);
        String language = object.optString("language", "en");
        long durationMs = object.optLong("duration_ms", 0L);
        ArrayList words = new ArrayList<>();
        JSONArray wordArray = object.optJSONArray("words");
        if (wordArray != null) {
            int length = wordArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject wordObject = wordArray.getJSONObject(i);
                String word = wordObject.optString("word", "");
                float start = (float) wordObject.optDouble("start", 0.0);
                float end = (float) wordObject.optDouble("end", 0.0);
                float wordConfidence = (float) wordObject.optDouble("confidence", 0.0);
                words.add(new TranscriptWord(word, start, end, wordConfidence));
            }
        }
        TranscriptResult result = new TranscriptResult(text, confidence, isFinal, language, durationMs, words);
        VoiceRepository$handleTranscript$2 block = new VoiceRepository$handleTranscript$2(isFinal, this, text, result,
                confidence, null);
        // The result is handed to the repository scope, so this method returns before the flows
        // are updated.
        com.google.android.gms.internal.mlkit_vision_common.t_2.k(scope, null, null, block, 3);
    }

    /**
     * Voice and duration are read but not kept; only text, success and error reach the coroutine.
     */
    public final void handleTtsResult(JSONObject object) {
        String text = object.optString("text", "");
        object.optString("voice", "jenny");
        boolean success = object.optBoolean("success", true);
        String error = object.optString("error", null);
        object.optLong("duration_ms", 0L);
        VoiceRepository$handleTtsResult$1 block = new VoiceRepository$handleTtsResult$1(success, this, text, error, null);
        com.google.android.gms.internal.mlkit_vision_common.t_2.k(scope, null, null, block, 3);
    }

    /**
     * Does nothing if no socket is open; the config is then not sent until a later call.
     */
    public final void sendConfig() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("type", "config");
        object.put("tts_enabled", config.ttsEnabled);
        object.put("tts_voice", kotlin.text.v_2.T(config.ttsVoice.getId().toLowerCase(Locale.ROOT), "neural"));
        object.put("vad_enabled", config.vadEnabled);
        object.put("vad_threshold", Float.valueOf(config.vadThreshold));
        object.put("wake_word_enabled", config.wakeWordEnabled);
        object.put("wake_word", config.wakeWord);
        object.put("language", config.language);
        object.put("streaming", config.streaming);
        object.put("sample_rate", config.sampleRate);
        object.put("app", "parsai-android");
        WebSocket socket = this.webSocket;
        if (socket != null) {
            socket.send(object.toString());
        }
    }

    /**
     * Clears the field before sending, so a second call returns null and sends no second
     * scribe_stop.
     */
    public final ScribeVoiceSession stopScribeSession() {
        try {
            ScribeVoiceSession session = scribeSession;
            scribeSession = null;
            if (session != null) {
                JSONObject object = new JSONObject();
                object.put("type", "scribe_stop");
                object.put("session_id", session.sessionId);
                WebSocket socket = this.webSocket;
                if (socket != null) {
                    socket.send(object.toString());
                }
                VoiceRepository$stopScribeSession$1$1 block = new VoiceRepository$stopScribeSession$1$1(this, session,
                        null);
                com.google.android.gms.internal.mlkit_vision_common.t_2.k(scope, null, null, block, 3);
            }
            return session;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
