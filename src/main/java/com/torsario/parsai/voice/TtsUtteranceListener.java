/*
 * Turns TextToSpeech utterance callbacks into VoiceService state. On start the service is marked
 * speaking and Started. On done, speaking is cleared, the state becomes Stopped, a completion
 * event is emitted and, when continuous is true, the follow-up helper for continuous mode is
 * launched. Both error variants clear speaking and store a SessionError, without emitting an event
 * or launching a follow-up.
 */
package com.torsario.parsai.voice;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TtsUtteranceListener extends UtteranceProgressListener {
    public final VoiceService service;

    public TtsUtteranceListener(VoiceService service) {
        this.service = service;
    }

    @Override
    public void onStart(String utteranceId) {
        this.service.speaking.setValue(Boolean.TRUE);
        this.service.state.setValue(Started.INSTANCE);
    }

    @Override
    public void onDone(String utteranceId) {
        // The flows change before the launches, so collectors of the completion event already see
        // Stopped and speaking false.
        this.service.speaking.setValue(Boolean.FALSE);
        this.service.state.setValue(Stopped.INSTANCE);
        BuildersKt.launch(this.service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitTtsCompletedKt.emitTtsCompleted(this.service, c));
        if (((Boolean) this.service.continuous.getValue()).booleanValue()) {
            BuildersKt.launch(this.service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> StopListeningAfterTtsKt.stopListeningAfterTts(this.service, c));
        }
    }

    @Override
    public void onError(String utteranceId) {
        Log.e("VoiceService", "TTS error: " + utteranceId);
        this.service.speaking.setValue(Boolean.FALSE);
        this.service.state.setValue(new SessionError("TTS playback error"));
    }

    @Override
    public void onError(String utteranceId, int errorCode) {
        Log.e("VoiceService", "TTS error: " + utteranceId + ", code: " + errorCode);
        this.service.speaking.setValue(Boolean.FALSE);
        // The state text carries only the numeric code; for example, code -3 gives "TTS error:
        // -3".
        this.service.state.setValue(new SessionError("TTS error: " + errorCode));
    }

    @Override
    public void onRangeStart(String utteranceId, int start, int end, int frame) {
        /* no-op */
    }
}
