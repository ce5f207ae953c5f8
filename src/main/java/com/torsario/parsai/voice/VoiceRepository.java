/*
 * Manages one WebSocket voice session with the server. connect opens the socket with a listener;
 * sendConfig, sendAudio, requestTts and the scribe start and stop methods then write JSON messages
 * to it. handleTranscript and handleTtsResult parse incoming JSON and pass the results to
 * coroutines on an IO-dispatched scope. Connection state, events, stats, transcript text and audio
 * level are held in mutable flows and exposed through read-only views. Each send is skipped when
 * no socket is open, and disconnect stops an active scribe session before it closes the socket.
 */
package com.torsario.parsai.voice;

import android.content.Context;

import android.util.Base64;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VoiceRepository {
    @NonNull
    public static final VoiceDefaults Companion = new VoiceDefaults();
    /**
     * connect sets this and disconnect clears it; every send method checks it for null first.
     */
    public WebSocket webSocket;
    /**
     * If set, disconnect cancels this job and then clears it.
     */
    public Job connectJob;
    public int retryCount;
    /**
     * The open scribe session or null: startScribeSession sets it, and stopScribeSession clears it
     * before sending the stop message.
     */
    public ScribeVoiceSession scribeSession;
    public final OkHttpClient okHttpClient;
    /**
     * All coroutines launched by this class run here on the IO dispatcher, so each calling method
     * returns before its launched work finishes.
     */
    public final CoroutineScope scope;
    /**
     * Replaced by connect or setConfig; sendConfig and sendAudio read it at the moment they are
     * called.
     */
    public VoiceConfig config;
    /**
     * Its value also gates connect, which does nothing while this is Connected or Connecting.
     */
    public final MutableStateFlow<VoiceConnectionState> connectionState;
    public final StateFlow<VoiceConnectionState> connectionStateFlow;
    public final MutableSharedFlow<TtsEvent2> events;
    public final SharedFlow<TtsEvent2> eventFlow;
    public final MutableStateFlow<VoiceStats> statsState;
    public final StateFlow<VoiceStats> statsFlow;
    public final MutableStateFlow<String> transcriptState;
    public final StateFlow<String> transcriptFlow;
    public final MutableStateFlow<Float> audioLevelState;
    public final StateFlow<Float> audioLevelFlow;

    @Inject
    public VoiceRepository(@ApplicationContext @NonNull Context context, @NonNull OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        // The scope is created with no parent job, so it lives as long as this repository object.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        config = new VoiceConfig(null, false, false, 16383);
        // Starting at Disconnected lets the first connect call pass its guard.
        connectionState = StateFlowKt.MutableStateFlow(Disconnected.INSTANCE);
        connectionStateFlow = FlowKt.asStateFlow(connectionState);
        // Replay 0 means a subscriber only sees events emitted after it subscribes. Capacity 100
        // with SUSPEND means an emitter waits once 100 events are still undelivered to a slow
        // subscriber. With no subscribers at all, SharedFlow drops each emission.
        events = SharedFlowKt.MutableSharedFlow(0, 100, BufferOverflow.SUSPEND);
        eventFlow = FlowKt.asSharedFlow(events);
        statsState = StateFlowKt.MutableStateFlow(new VoiceStats());
        statsFlow = FlowKt.asStateFlow(statsState);
        transcriptState = StateFlowKt.MutableStateFlow("");
        transcriptFlow = FlowKt.asStateFlow(transcriptState);
        audioLevelState = StateFlowKt.MutableStateFlow(0.0F);
        audioLevelFlow = FlowKt.asStateFlow(audioLevelState);
        new ByteArrayOutputStream();
    }

    /**
     * Replaces the current stats with the result of the given transform.
     */
    public static final void updateStats(VoiceRepository repository, Function1<VoiceStats, VoiceStats> transform) {
        MutableStateFlow<VoiceStats> stats = repository.statsState;
        // The transform receives the current VoiceStats and must return a complete replacement,
        // for example one built with VoiceStats.copy and a mask.
        stats.setValue(transform.invoke(stats.getValue()));
    }

    public final void connect(VoiceConfig config) {
        MutableStateFlow<VoiceConnectionState> state = this.connectionState;
        // Ignore the request while already connected or connecting
        if (!(state.getValue() instanceof Connected) && !(state.getValue() instanceof Connecting)) {
            // The config is stored before the socket opens, so later sendConfig and sendAudio
            // calls use these values.
            this.config = config;
            // Setting Connecting before the socket opens makes a second connect call made in the
            // meantime return early.
            state.setValue(Connecting.INSTANCE);
            Request request = new Request.Builder().url("wss://" + config.serverUrl + "/ws").header("Authorization", "Bearer ")
                    .header("X-Client-Platform", "android").header("X-Client-Version", "22.1.0").build();
            VoiceSocketListener listener = new VoiceSocketListener(this, 1);
            // OkHttp's newWebSocket returns at once; whether the connection opens or fails is
            // reported later to the listener.
            webSocket = okHttpClient.newWebSocket(request, listener);
        }
    }

    /**
     * Tears down in a fixed order: cancel the job, end any scribe session while the socket is
     * still set so scribe_stop can be sent, close the socket with normal-closure code 1000, then
     * publish Disconnected, which lets connect proceed again.
     */
    public final void disconnect() {
        Job job = this.connectJob;
        if (job != null) {
            job.cancel(null);
        }
        this.connectJob = null;
        if (scribeSession != null) {
            stopScribeSession();
        }
        WebSocket socket = this.webSocket;
        if (socket != null) {
            socket.close(1000, "User disconnect");
        }
        // close only starts the closing handshake; clearing the field at once stops any further
        // sends from this class.
        this.webSocket = null;
        Disconnected disconnected = Disconnected.INSTANCE;
        connectionState.setValue(disconnected);
    }

    /**
     * Reads a transcript message and uses a default for each missing key: text "", confidence 0,
     * final true, language "en", duration 0. A message without a final key is therefore treated as
     * final.
     */
    public final void handleTranscript(JSONObject object) throws JSONException {
        String text = object.optString("text", "");
        float confidence = (float) object.optDouble("confidence", 0.0);
        boolean isFinal = object.optBoolean("final", true);
        String language = object.optString("language", "en");
        long durationMs = object.optLong("duration_ms", 0L);
        ArrayList words = new ArrayList<>();
        // words is optional; when the key is absent the list stays empty.
        JSONArray wordArray = object.optJSONArray("words");
        if (wordArray != null) {
            int length = wordArray.length();
            for (int i = 0; i < length; i++) {
                // getJSONObject throws JSONException for an entry that is not an object, which
                // ends the whole call before anything is launched.
                JSONObject wordObject = wordArray.getJSONObject(i);
                String word = wordObject.optString("word", "");
                float start = (float) wordObject.optDouble("start", 0.0);
                float end = (float) wordObject.optDouble("end", 0.0);
                float wordConfidence = (float) wordObject.optDouble("confidence", 0.0);
                words.add(new TranscriptWord(word, start, end, wordConfidence));
            }
        }
        TranscriptResult result = new TranscriptResult(text, confidence, isFinal, language, durationMs, words);
        VoiceRepository repository = this;
        // The result is handed off on the IO scope, so this method returns before the transcript
        // is processed.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> HandleTranscriptKt.handleTranscript(repository, isFinal, text, result, confidence, c));
    }

    public final void handleTtsResult(JSONObject object) {
        String text = object.optString("text", "");
        object.optString("voice", "jenny");
        boolean success = object.optBoolean("success", true);
        // With a null fallback, optString returns null when error is absent, so a success reply
        // without that key passes error as null.
        String error = object.optString("error", null);
        object.optLong("duration_ms", 0L);
        VoiceRepository repository = this;
        // Only success, text and error are passed to the launched coroutine.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> HandleTtsResultKt.handleTtsResult(repository, success, text, error, c));
    }

    /**
     * Writes the current config as a single config message. Nothing goes out if no socket is set.
     */
    public final void sendConfig() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("type", "config");
        object.put("tts_enabled", config.ttsEnabled);
        // The voice id is lowercased with Locale.ROOT, so the result does not depend on the device
        // locale, and then a trailing "neural" is removed. For example, "JennyNeural" becomes
        // "jennyneural" and then "jenny"; an id that does not end in "neural" is left as it is
        // after lowercasing.
        object.put("tts_voice", StringsKt.removeSuffix(config.ttsVoice.getId().toLowerCase(Locale.ROOT), "neural"));
        object.put("vad_enabled", config.vadEnabled);
        object.put("vad_threshold", Float.valueOf(config.vadThreshold));
        object.put("wake_word_enabled", config.wakeWordEnabled);
        object.put("wake_word", config.wakeWord);
        object.put("language", config.language);
        object.put("streaming", config.streamingEnabled);
        object.put("sample_rate", config.sampleRate);
        object.put("app", "parsai-android");
        WebSocket socket = this.webSocket;
        if (socket != null) {
            socket.send(object.toString());
        }
    }

    /**
     * Ends the current scribe session and returns it, or returns null and sends nothing if there
     * is none.
     */
    public final ScribeVoiceSession stopScribeSession() {
        try {
            ScribeVoiceSession session = scribeSession;
            // The field is cleared before anything is sent, so a repeated call finds null and does
            // nothing.
            scribeSession = null;
            if (session != null) {
                JSONObject object = new JSONObject();
                object.put("type", "scribe_stop");
                object.put("session_id", session.sessionId);
                WebSocket socket = this.webSocket;
                if (socket != null) {
                    socket.send(object.toString());
                }
                VoiceRepository repository = this;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> StopScribeSessionKt.stopScribeSession(repository, session, c));
            }
            return session;
        } catch (Throwable thrown) {
            // A JSONException thrown by put is rethrown unchanged, without a throws clause on this
            // method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a snapshot of the current value; collect connectionStateFlow to see later changes.
     */
    public final VoiceConnectionState getConnectionState() {
        return connectionState.getValue();
    }

    public final VoiceConfig getConfig() {
        return config;
    }

    /**
     * Only stores the config; the server gets it on the next sendConfig.
     */
    public final void setConfig(VoiceConfig config) {
        this.config = config;
    }

    public final ScribeVoiceSession getScribeSession() {
        return scribeSession;
    }

    /**
     * Opens a scribe session on the server and returns its new id; final transcripts are added to
     * it until stopScribeSession.
     */
    public final String startScribeSession(String noteType) {
        try {
            // A random UUID gives each call a fresh id, even when the note type is the same.
            String sessionId = UUID.randomUUID().toString();
            // Mask 56: no patient, start time now, an empty transcript list, active.
            scribeSession = new ScribeVoiceSession(sessionId, noteType, null, 56);
            JSONObject object = new JSONObject();
            object.put("type", "scribe_start");
            object.put("session_id", sessionId);
            object.put("note_type", noteType);
            WebSocket socket = this.webSocket;
            if (socket != null) {
                // The session is kept locally even when no socket is set and the start message is
                // not sent.
                socket.send(object.toString());
            }
            VoiceRepository repository = this;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> StartScribeSessionKt.startScribeSession(repository, sessionId, c));
            return sessionId;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks the server to speak text in the given voice; the reply arrives as tts_result and audio.
     */
    public final void requestTts(String text, TtsVoice voice) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "tts");
            object.put("text", text);
            // Uses the same voice-id mapping as sendConfig, so both messages name a voice the same
            // way.
            object.put("voice", StringsKt.removeSuffix(voice.getId().toLowerCase(Locale.ROOT), "neural"));
            WebSocket socket = this.webSocket;
            if (socket != null) {
                socket.send(object.toString());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends one PCM16 chunk; isFinal marks the end of the utterance.
     */
    public final void sendAudio(byte[] audio, boolean isFinal) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "audio");
            // NO_WRAP keeps the Base64 text on one line, so the JSON string contains no newline
            // characters.
            object.put("data", Base64.encodeToString(audio, Base64.NO_WRAP));
            // sample_rate comes from the stored config, not from the audio, so the chunk must have
            // been recorded at that rate.
            object.put("sample_rate", config.sampleRate);
            object.put("final", isFinal);
            WebSocket socket = this.webSocket;
            if (socket != null) {
                socket.send(object.toString());
            }
            VoiceRepository repository = this;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SendAudioKt.sendAudio(repository, audio, c));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable passes out unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
