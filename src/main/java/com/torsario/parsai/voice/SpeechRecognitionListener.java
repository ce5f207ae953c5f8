/*
 * Turns Android SpeechRecognizer callbacks into updates on one shared VoiceService. Each callback
 * first writes the service's state, listening, rmsLevel or lastPartial synchronously, then
 * launches a coroutine in the service's scope that emits the matching event through a helper, so
 * observers see the new flow values before the event arrives. Partial results are deduplicated
 * against service.lastPartial, which startListening clears, and checked for the wake word. When
 * service.continuous is true, onResults and most onError calls launch a follow-up helper for
 * continuous mode.
 */
package com.torsario.parsai.voice;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.util.Log;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * +---------------------+------------------------------------------------+
 * | onReadyForSpeech    | State -> Cancelled, listening true             |
 * +---------------------+------------------------------------------------+
 * | onBeginningOfSpeech | No state change                                |
 * +---------------------+------------------------------------------------+
 * | onEndOfSpeech       | State -> Ready                                 |
 * +---------------------+------------------------------------------------+
 * | onError             | State -> SessionError(reason), listening false |
 * +---------------------+------------------------------------------------+
 * | onResults           | State -> Stopped, listening false              |
 * +---------------------+------------------------------------------------+
 */
public final class SpeechRecognitionListener implements RecognitionListener {
    /**
     * The owner whose flows, scope and wake-word settings every callback reads or writes; it is
     * also passed to every emit helper.
     */
    public final VoiceService service;

    public SpeechRecognitionListener(VoiceService service) {
        this.service = service;
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        service.state.setValue(Cancelled.INSTANCE);
        service.listening.setValue(Boolean.TRUE);
        // The emit runs in a launched coroutine because the callback cannot suspend; state and
        // listening are already set by the time it runs.
        BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitReadyForSpeechKt.emitReadyForSpeech(service, c));
    }

    @Override
    public void onBeginningOfSpeech() {
        /* no-op */
    }

    @Override
    public void onEndOfSpeech() {
        // listening is left true here; within this listener only onResults and onError set it back
        // to false.
        service.state.setValue(Ready.INSTANCE);
        BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitEndOfSpeechKt.emitEndOfSpeech(service, c));
    }

    @Override
    public void onResults(Bundle results) {
        // These keys are the values of SpeechRecognizer.RESULTS_RECOGNITION and CONFIDENCE_SCORES;
        // a null bundle or a missing key leaves the local null.
        ArrayList<String> list = results != null ? results.getStringArrayList("results_recognition") : null;
        float[] confidenceScores = results != null ? results.getFloatArray("confidence_scores") : null;
        // Only the top hypothesis is used; a missing or empty list becomes an empty string, which
        // skips the final-result emit below.
        String str = list != null ? (String) CollectionsKt.firstOrNull(list) : null;
        if (str == null) {
            str = "";
        }
        // The first confidence score, boxed, or null when the array is missing or empty.
        Float floatValue = (confidenceScores == null || confidenceScores.length == 0) ? null : confidenceScores[0];
        if (floatValue != null) {
            floatValue.floatValue();
        }
        // The flows are reset before any launch, so a collector reacting to the final result
        // already sees Stopped, listening false and level 0.
        service.state.setValue(Stopped.INSTANCE);
        service.listening.setValue(Boolean.FALSE);
        service.rmsLevel.setValue(0.0f);
        if (str.length() > 0) {
            // str is reassigned above, so the lambda needs an effectively final copy to capture.
            String finalText = str;
            BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitFinalResultKt.emitFinalResult(service, finalText, c));
        }
        // The continuous follow-up runs after every result, including an empty one that emitted
        // nothing.
        if (((Boolean) service.continuous.getValue()).booleanValue()) {
            BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> StopListeningAfterResultsKt.stopListeningAfterResults(service, c));
        }
    }

    @Override
    public void onError(int error) {
        // Codes 1 to 9 get the texts of SpeechRecognizer's ERROR_ constants in numeric order; any
        // other code, e.g. 11, becomes "Unknown error: 11".
        String str;
        if (error == 1) {
            str = "Network timeout";
        } else if (error == 2) {
            str = "Network error";
        } else if (error == 3) {
            str = "Audio recording error";
        } else if (error == 4) {
            str = "Server error";
        } else if (error == 5) {
            str = "Client side error";
        } else if (error == 6) {
            str = "No speech input";
        } else if (error == 7) {
            str = "No speech match found";
        } else if (error != 8) {
            str = error != 9 ? "Unknown error: " + error : "Insufficient permissions";
        } else {
            str = "Recognizer busy";
        }
        Log.e("VoiceService", "Recognition error: " + str);
        // The same text is stored in the SessionError state and passed to the emitted error event.
        service.state.setValue(new SessionError(str));
        service.listening.setValue(Boolean.FALSE);
        service.rmsLevel.setValue(Float.valueOf(0.0f));
        // Copied into a local that is assigned once, since str is set in several branches and the
        // lambda needs an effectively final value.
        String message = str;
        BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitErrorKt.emitError(service, message, c));
        // Permission errors do not restart listening in continuous mode
        if (((Boolean) service.continuous.getValue()).booleanValue() && error != 9) {
            BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> StopListeningAfterErrorKt.stopListeningAfterError(service, c));
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        // Uses the same key as onResults; only the first hypothesis is considered, and an empty
        // one is ignored.
        ArrayList<String> list = partialResults != null ? partialResults.getStringArrayList("results_recognition") : null;
        String str2 = list != null ? (String) CollectionsKt.firstOrNull(list) : null;
        if (str2 == null) {
            str2 = "";
        }
        if (str2.length() > 0) {
            VoiceService service = this.service;
            // Repeats are dropped because lastPartial holds the last emitted partial;
            // startListening resets it to empty, so the first non-empty partial of a session
            // always passes.
            if (!Objects.equals(str2, service.lastPartial)) {
                service.lastPartial = str2;
                String partialText = str2;
                BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitPartialResultKt.emitPartialResult(service, partialText, c));
                if (service.wakeWordEnabled) {
                    // Both texts are lowercased with Locale.ROOT, so the match ignores case and
                    // the device locale; for example, "Hey PARS" contains the default wake word
                    // "pars".
                    Locale locale = Locale.ROOT;
                    // The check runs on each new partial, so "hey pars" followed by "hey pars
                    // what" emits detection twice within one utterance.
                    if (StringsKt.contains(str2.toLowerCase(locale), service.wakeWord.toLowerCase(locale), false)) {
                        BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitWakeWordDetectedKt.emitWakeWordDetected(service, c));
                    }
                }
            }
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        /* no-op */
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        /* no-op */
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // A linear map with clamping: -2 dB gives 0, 10 dB gives 12 / 12 = 1 and 4 dB gives 0.5,
        // while anything below -2 or above 10 is clamped to 0 or 1.
        float fO = RangesKt.coerceIn((rmsdB + 2) / 12, 0.0f, 1.0f);
        // The normalized level is stored in rmsLevel and also emitted as an event with the same
        // value.
        this.service.rmsLevel.setValue(Float.valueOf(fO));
        BuildersKt.launch(this.service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitRmsChangedKt.emitRmsChanged(this.service, fO, c));
    }
}
