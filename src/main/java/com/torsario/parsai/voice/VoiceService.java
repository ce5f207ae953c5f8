/*
 * Owns one SpeechRecognizer and one TextToSpeech engine built on the application context, and
 * exposes their status through state flows that SpeechRecognitionListener and TtsUtteranceListener
 * write back into. initialize, or start, must run first; before it both engines are null, so
 * startListening and speak have no effect. Recognition and speech are kept apart: startListening
 * stops speech and speak stops listening. The continuous flow, set by setAutoListen, makes the
 * listeners launch follow-ups after results, recognition errors and finished speech. release
 * cancels launched jobs, destroys both engines and resets the flows, after which start can
 * initialize again.
 */
package com.torsario.parsai.voice;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;


import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VoiceService {

    public static final VoiceServiceCompanion Companion = new VoiceServiceCompanion();

    public final Context context;

    /**
     * release() cancels the jobs running in this scope; the scope itself stays usable.
     */
    public final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));

    // ---------------- STATE ----------------

    public final MutableStateFlow<SessionState> state = StateFlowKt.MutableStateFlow(Stopped.INSTANCE);

    /**
     * An alias of the same flow object, not a copy; a write through either name is seen through
     * both, and the same holds for each paired name below.
     */
    public final MutableStateFlow<SessionState> localVoiceState = state;

    /**
     * No replay and a 50-slot buffer with SUSPEND: late collectors miss earlier events, emits with
     * no collector return at once, and once a slow collector leaves 50 buffered the emitting
     * coroutines wait instead of dropping events.
     */
    public final MutableSharedFlow<TtsEvent> events =
            SharedFlowKt.MutableSharedFlow(0, 50, BufferOverflow.SUSPEND);

    public final MutableSharedFlow<TtsEvent> exposedEvents = events;

    public final MutableStateFlow<Boolean> listening = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final MutableStateFlow<Boolean> isListening = listening;

    public final MutableStateFlow<Boolean> speaking = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final MutableStateFlow<Boolean> isSpeaking = speaking;

    /**
     * A normalized 0 to 1 level written by onRmsChanged and reset to 0 when a session ends or
     * fails.
     */
    public final MutableStateFlow<Float> rmsLevel = StateFlowKt.MutableStateFlow(0.0f);

    public final MutableStateFlow<Float> amplitude = rmsLevel;

    /**
     * Both listeners read this to decide on follow-ups after results, errors and finished
     * utterances; it is set through setAutoListen.
     */
    public final MutableStateFlow<Boolean> continuous = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final MutableStateFlow<Boolean> autoListenState = continuous;

    /**
     * Gates speak; release sets it back to false.
     */
    public final MutableStateFlow<Boolean> ttsReady = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final MutableStateFlow<Boolean> exposedTtsReady = ttsReady;

    // ---------------- CONFIG ----------------

    public boolean wakeWordEnabled = false;

    /**
     * Matched case-insensitively as a substring of each new partial while wakeWordEnabled is true.
     */
    public String wakeWord = "pars";

    /**
     * Sent to the recognizer as "en_US" through toString; its language "en" filters getTtsVoices.
     */
    public final Locale locale =
            Locale.US;

    public float speechRate = 1.0f;

    public final float pitch = 1.0f;

    // ---------------- INTERNAL ----------------

    public SpeechRecognizer recognizer;

    /**
     * Null before initialize and after a successful release; start uses null as its test for not
     * yet initialized.
     */
    public TextToSpeech tts;

    /**
     * The last partial emitted by SpeechRecognitionListener, used to drop repeats; startListening
     * clears it.
     */
    public String lastPartial = "";

    @Inject
    public VoiceService(
            @ApplicationContext Context context
    ) {
        this.context = context;
    }

    // =========================================================
    // INIT
    // =========================================================

    /**
     * Sets up recognition and TTS unless initialize() already has.
     */
    public final void start() {
        // tts is tested rather than recognizer because recognizer stays null on devices without
        // recognition, which would make every start initialize again.
        if (tts == null) initialize();
    }

    public final void initialize() {

        Object systemService =
                context.getSystemService(
                        Context.AUDIO_SERVICE
                );

        if (systemService instanceof AudioManager) {
            AudioManager audio = (AudioManager) systemService;
        }

        // Without recognition the recognizer stays null, so later startListening calls skip it
        // quietly, but TTS is still created below.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {

            Log.w(
                    "VoiceService",
                    "Speech recognition not available on this device"
            );

            // The unavailability event is emitted from a launched coroutine on the main
            // dispatcher, not within this call.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitRecognitionUnavailableKt.emitRecognitionUnavailable(this, c));

        } else {

            recognizer =
                    SpeechRecognizer.createSpeechRecognizer(
                            context
                    );

            // The listener writes this service's flows and lastPartial, so it is attached before
            // any session can start.
            recognizer.setRecognitionListener(
                    new SpeechRecognitionListener(this)
            );
        }

        // The engine reports its init status later to the listener given here; until ttsReady
        // turns true, speak only logs a warning and returns.
        tts = new TextToSpeech(
                context,
                new VoiceTtsInitListener(this)
        );
    }

    // =========================================================
    // RELEASE
    // =========================================================

    public final void release() {

        // The scope's jobs are cancelled first. Each resource is released in its own try, so a failure
        // destroying the recognizer still lets TTS shut down, and the flows below are reset either
        // way.
        JobKt.cancelChildren(
                scope.getCoroutineContext(),
                (java.util.concurrent.CancellationException) null
        );

        try {

            SpeechRecognizer recognizer = this.recognizer;
            if (recognizer != null) {
                recognizer.destroy();
            }
            // Reached only when destroy succeeds; if destroy throws, the field keeps the old
            // recognizer.
            this.recognizer = null;

        } catch (Exception e) {

            Log.e(
                    "VoiceService",
                    "Error destroying SpeechRecognizer",
                    e
            );
        }

        try {

            TextToSpeech tts = this.tts;
            if (tts != null) {
                // stop cuts off any current utterance before shutdown frees the engine; the field
                // is cleared only if neither call throws.
                tts.stop();
            }
            TextToSpeech current = this.tts;
            if (current != null) {
                current.shutdown();
            }
            this.tts = null;

        } catch (Exception e) {

            Log.e(
                    "VoiceService",
                    "Error shutting down TTS",
                    e
            );
        }

        // rmsLevel, continuous and the wake-word settings are not reset, so they carry over to the
        // next initialize.
        ttsReady.setValue(false);

        listening.setValue(false);

        speaking.setValue(false);

        state.setValue(Stopped.INSTANCE);
    }

    // =========================================================
    // LISTENING
    // =========================================================

    public final void startListening(boolean longSilence) {

        // Ignored while a session is active; listening turns true only in onReadyForSpeech, so a
        // call made before that callback is not blocked here.
        if (listening.getValue()) return;

        // Speech is cut off first; speak does the reverse by stopping listening.
        if (speaking.getValue()) stopSpeaking();

        // Partial results must be on for onPartialResults and wake-word detection; at most 3
        // hypotheses are requested, and the listener reads only the first.
        Intent intent =
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                        .putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE,
                                locale.toString()
                        )
                        .putExtra(
                                RecognizerIntent.EXTRA_PARTIAL_RESULTS,
                                true
                        )
                        .putExtra(
                                RecognizerIntent.EXTRA_MAX_RESULTS,
                                3
                        );

        // The concatenated keys equal RecognizerIntent's
        // EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS and
        // EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, asking for 2000 ms and 1500
        // ms of silence; setAutoListen always passes true.
        if (longSilence) {

            intent.putExtra(
                    "android.speech.extras."
                            + "SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS",
                    2000L
            );

            intent.putExtra(
                    "android.speech.extras."
                            + "SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS",
                    1500L
            );
        }

        // Cleared before starting so the first partial of this session is never taken as a repeat.
        lastPartial = "";

        try {

            SpeechRecognizer recognizer = this.recognizer;
            if (recognizer != null) {
                // With a null recognizer, whether recognition is unavailable or the service was
                // released, nothing starts and no event is emitted.
                recognizer.startListening(intent);
            }

        } catch (Exception e) {

            Log.e(
                    "VoiceService",
                    "Error starting speech recognition",
                    e
            );

            // The flows are left unchanged on failure, and the exception is passed along with the
            // event.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitStartListeningFailedKt.emitStartListeningFailed(this, e, c));
        }
    }

    public final void stopListening() {

        try {

            SpeechRecognizer recognizer = this.recognizer;
            if (recognizer != null) {
                recognizer.stopListening();
            }

            // The flows are reset at once rather than waiting for the recognizer, and a later
            // onResults or onError can still set them again; if stopListening throws, they keep
            // their values.
            listening.setValue(false);

            rmsLevel.setValue(0f);

            state.setValue(Stopped.INSTANCE);

        } catch (Exception e) {

            Log.e(
                    "VoiceService",
                    "Error stopping speech recognition",
                    e
            );
        }
    }

    // =========================================================
    // TTS
    // =========================================================

    public final void speak(String text) {
        VoiceService service = this;

        // Speech requests made before the engine is ready are dropped, not queued.
        if (!service.ttsReady.getValue()) {

            Log.w(
                    "VoiceService",
                    "TTS not ready, cannot speak"
            );

            return;
        }

        if (service.listening.getValue()) service.stopListening();

        // The start event is launched before speak runs, so a failed call produces a start event
        // followed by a failure event.
        BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitTtsStartKt.emitTtsStart(service, text, c));

        Bundle params = new Bundle();

        // Volume 1.0 is the top of TextToSpeech's 0 to 1 scale.
        params.putFloat(
                TextToSpeech.Engine.KEY_PARAM_VOLUME,
                1.0f
        );

        TextToSpeech tts = service.tts;

        // QUEUE_FLUSH discards whatever is queued or playing, so each call replaces the previous
        // utterance; every utterance uses the id "parsai_tts".
        Integer result =
                tts != null
                        ? tts.speak(
                                text,
                                TextToSpeech.QUEUE_FLUSH,
                                params,
                                "parsai_tts"
                        )
                        : null;

        // A null result, meaning there is no engine, takes the success branch; only
        // TextToSpeech.ERROR emits the failure event.
        if (result == null || result != TextToSpeech.ERROR) {

            StringsKt.take(text, 50);

        } else {

            Log.e(
                    "VoiceService",
                    "TTS speak error"
            );

            BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitSpeakFailedKt.emitSpeakFailed(service, c));
        }
    }

    public final void stopSpeaking() {

        TextToSpeech tts = this.tts;
        if (tts != null) {
            tts.stop();
        }

        speaking.setValue(false);

        // Only Started is reset, so a SessionError or Ready set by a listener is left as it is.
        if (Objects.equals(state.getValue(), Started.INSTANCE))
            state.setValue(Stopped.INSTANCE);
    }

    // =========================================================
    // CONTINUOUS MODE
    // =========================================================

    public final void setAutoListen(boolean enabled) {

        // continuous is set before starting so the listeners' follow-ups see the new mode;
        // enabling while a session is active leaves that session running, because startListening
        // returns early.
        continuous.setValue(enabled);

        if (enabled)
            startListening(true);
        else if (listening.getValue())
            stopListening();
    }

    /**
     * Writes the flow only; the recognizer is neither started nor stopped.
     */
    public final void setListening(boolean value) {
        listening.setValue(value);
    }

    /**
     * Takes effect from the next partial whose text differs from the last one.
     */
    public final void setWakeWordEnabled(boolean enabled, String wakeWord) {
        this.wakeWordEnabled = enabled;
        this.wakeWord = wakeWord;
    }

    // =========================================================
    // VOICE SELECTION
    // =========================================================

    public final void setSpeechRate(float rate) {
        speechRate = rate;
    }

    /**
     * The engine's voices for the service locale's language.
     */
    public final List<Voice> getTtsVoices() {
        // Only the language part is compared, so en-GB voices also match Locale.US; a missing
        // engine or voice set gives an empty list.
        List<Voice> matching = new ArrayList<>();
        Set<Voice> voices = tts != null ? tts.getVoices() : null;
        if (voices != null) {
            for (Voice voice : voices) {
                if (Objects.equals(voice.getLocale().getLanguage(), locale.getLanguage())) {
                    matching.add(voice);
                }
            }
        }
        return matching;
    }

    public final void selectTtsVoice(String voiceName) {

        TextToSpeech tts = this.tts;
        if (tts != null) {
            Set<Voice> voices = tts.getVoices();
            if (voices != null) {
                // The first voice in the engine's set whose name matches exactly is used; with no
                // match, no set or no engine, the voice stays unchanged.
                Voice match = null;
                for (Voice voice : voices) {
                    if (Objects.equals(voice.getName(), voiceName)) {
                        match = voice;
                        break;
                    }
                }
                if (match != null) {
                    TextToSpeech current = this.tts;
                    if (current != null) {
                        current.setVoice(match);
                    }
                    match.getName();
                }
            }
        }
    }
}
