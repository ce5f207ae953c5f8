/*
 * Applies items from one of four flows to a ChatViewModel, and collectorId picks which branch of
 * emit runs. Voice stream events and speech recognizer events rewrite one or two fields of the
 * VoiceChatUiState held in _uiState, using compare-and-set retry loops so that an update racing
 * with another writer is retried instead of lost. Final texts are also added to the chat or sent
 * on. Settings items push speech rate, voice, activation and wake word into the view model's
 * VoiceService. Plain strings are appended to _streamingResponse.
 */
package com.torsario.parsai.ui;

import android.speech.tts.TextToSpeech;

import com.google.android.gms.internal.mlkit_vision_common.u_2;
import com.torsario.parsai.data.AppSettings;
import com.torsario.parsai.voice.AudioLevel;
import com.torsario.parsai.voice.ErrorResponse;
import com.torsario.parsai.voice.FinalResult;
import com.torsario.parsai.voice.PartialResponse;
import com.torsario.parsai.voice.PartialResult;
import com.torsario.parsai.voice.ResponseAudio;
import com.torsario.parsai.voice.RmsChanged;
import com.torsario.parsai.voice.SpeechEnded;
import com.torsario.parsai.voice.SpeechError;
import com.torsario.parsai.voice.SpeechEvent;
import com.torsario.parsai.voice.SpeechStarted;
import com.torsario.parsai.voice.StatusUpdate;
import com.torsario.parsai.voice.Transcript;
import com.torsario.parsai.voice.TtsCompleted;
import com.torsario.parsai.voice.TtsStart;
import com.torsario.parsai.voice.VoiceService;
import com.torsario.parsai.voice.VoiceStreamEvent;
import com.torsario.parsai.voice.WakeWordDetected;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.v_2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class ChatStateCollector implements FlowCollector {
    // Selects the flow handled: 0 voice stream events, 1 speech recognizer events,
    // 2 app settings, otherwise streamed response text chunks.
    public final int collectorId;
    /**
     * Owner of every flow and service that emit touches: _uiState, _streamingResponse,
     * _useServerVoice and voiceService.
     */
    public final ChatViewModel viewModel;

    public ChatStateCollector(ChatViewModel viewModel, int collectorId) {
        this.collectorId = collectorId;
        this.viewModel = viewModel;
    }

    /**
     * Casts item to the type of the flow chosen by collectorId, so an item of another type fails
     * with ClassCastException. Every branch returns Unit at once without suspending, so the
     * continuation is never used.
     */
    @Override
    public final Object emit(Object item, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int which = this.collectorId;
        ChatViewModel viewModel = this.viewModel;
        switch (which) {
            case 0:
                {
                    VoiceStreamEvent event = (VoiceStreamEvent) item;
                    if (event instanceof Transcript) {
                        MutableStateFlow uiState = viewModel._uiState;
                        Object expected;
                        VoiceChatUiState state;
                        String text;
                        Transcript transcript;
                        // Retry until the updated state wins the compare-and-set.
                        do {
                            Object current;
                            expected = current = uiState.getValue();
                            state = (VoiceChatUiState) current;
                            transcript = (Transcript) event;
                            // The copy mask 4079 is 4095 minus 16, leaving only bit 4 clear, which
                            // is the slot of the text argument. Slots whose bit is set are left at
                            // copy's defaults. The same pattern holds below: each mask clears
                            // exactly the bits of the arguments actually supplied.
                            text = transcript.text;
                        } while (!uiState.compareAndSet(expected,
                                VoiceChatUiState.copy$default(state, null, false, false, null, text, null, null, null, null, 0.0F, false, 4079)));
                        // Only a final transcript for which v_2.B returns false is added to the
                        // chat, with flag true, whereas response text below passes false. Partial
                        // transcripts only update the state.
                        if (transcript.isFinal) {
                            String finalText = transcript.text;
                            if (!v_2.B(finalText)) {
                                viewModel.addVoiceMessageToChat(finalText, true);
                            }
                        }
                    } else if (event instanceof ResponseAudio) {
                        MutableStateFlow uiState = viewModel._uiState;
                        Object expected;
                        VoiceChatUiState state;
                        String text;
                        byte[] audio;
                        ResponseAudio response;
                        do {
                            Object current;
                            expected = current = uiState.getValue();
                            state = (VoiceChatUiState) current;
                            response = (ResponseAudio) event;
                            // Mask 3999 is 4095 minus 96, clearing bits 5 and 6, so both the
                            // response text and the audio bytes replace their fields together in
                            // one swap.
                            text = response.text;
                            audio = response.audio;
                        } while (!uiState.compareAndSet(expected,
                                VoiceChatUiState.copy$default(state, null, false, false, null, null, text, audio, null, null, 0.0F, false, 3999)));
                        // The chat entry is added only after the state already holds the audio,
                        // and only when v_2.B returns false for the text.
                        String responseText = response.text;
                        if (!v_2.B(responseText)) {
                            viewModel.addVoiceMessageToChat(responseText, false);
                        }
                    } else if (event instanceof PartialResponse) {
                        MutableStateFlow uiState = viewModel._uiState;
                        Object expected;
                        VoiceChatUiState state;
                        String text;
                        PartialResponse partial;
                        do {
                            Object current;
                            expected = current = uiState.getValue();
                            state = (VoiceChatUiState) current;
                            partial = (PartialResponse) event;
                            text = partial.text;
                        } while (!uiState.compareAndSet(expected,
                                VoiceChatUiState.copy$default(state, null, false, false, null, null, text, null, null, null, 0.0F, false, 4063)));
                        // Replaces _streamingResponse with the whole partial text, unlike the
                        // default branch, which appends each chunk to what is already there.
                        viewModel._streamingResponse.setValue(partial.text);
                    } else if (event instanceof StatusUpdate) {
                        MutableStateFlow uiState = viewModel._uiState;
                        Object current;
                        // Mask 3967 is 4095 minus 128, clearing bit 7, so only the status field
                        // changes.
                        while (!uiState.compareAndSet(current = uiState.getValue(),
                                VoiceChatUiState.copy$default((VoiceChatUiState) current, null, false, false, null, null, null, null, ((StatusUpdate) event).status, null, 0.0F,
                                false, 3967))) {}
                    } else if (event instanceof ErrorResponse) {
                        MutableStateFlow uiState = viewModel._uiState;
                        Object current;
                        // Mask 4087 clears bit 3, the message slot, which SpeechError below also
                        // writes.
                        while (!uiState.compareAndSet(current = uiState.getValue(),
                                VoiceChatUiState.copy$default((VoiceChatUiState) current, null, false, false, ((ErrorResponse) event).message, null, null, null, null, null, 0.0F,
                                false, 4087))) {}
                    } else if (event instanceof AudioLevel) {
                        MutableStateFlow uiState = viewModel._uiState;
                        Object current;
                        // Mask 3071 clears bit 10, so only the float level changes; RmsChanged
                        // feeds the same field.
                        while (!uiState.compareAndSet(current = uiState.getValue(),
                                VoiceChatUiState.copy$default((VoiceChatUiState) current, null, false, false, null, null, null, null, null, null,
                                ((AudioLevel) event).level, false, 3071))) {}
                    } else if (event instanceof TtsStart) {
                        MutableStateFlow uiState = viewModel._uiState;
                        Object current;
                        // TtsStart and TtsCompleted share mask 2047, which clears bit 11, the last
                        // boolean slot. They differ only in writing true or false there.
                        while (!uiState.compareAndSet(current = uiState.getValue(),
                                VoiceChatUiState.copy$default((VoiceChatUiState) current, null, false, false, null, null, null, null, null, null, 0.0F, true,
                                2047))) {}
                    } else if (event instanceof TtsCompleted) {
                        MutableStateFlow uiState = viewModel._uiState;
                        Object current;
                        while (!uiState.compareAndSet(current = uiState.getValue(),
                                VoiceChatUiState.copy$default((VoiceChatUiState) current, null, false, false, null, null, null, null, null, null, 0.0F, false,
                                2047))) {}
                    }
                    return unit;
                }
            case 1:
                {
                    SpeechEvent event = (SpeechEvent) item;
                    // Nothing at all happens for a final result whose text makes v_2.B return
                    // true.
                    if (event instanceof FinalResult) {
                        FinalResult result = (FinalResult) event;
                        if (!v_2.B(result.text)) {
                            MutableStateFlow uiState = viewModel._uiState;
                            Object current;
                            while (!uiState.compareAndSet(current = uiState.getValue(),
                                    VoiceChatUiState.copy$default((VoiceChatUiState) current, null, false, false, null, result.text, null, null, null, null, 0.0F,
                                    false, 4079))) {}
                            // The cast unboxes the value, so _useServerVoice must hold a non-null
                            // Boolean. True routes the text to sendTextWithVoice and false to
                            // sendMessageWithLocalTts, in both cases after the state already shows
                            // the text.
                            boolean useServerVoice = (Boolean) viewModel._useServerVoice.getValue();
                            String text = result.text;
                            if (useServerVoice) {
                                viewModel.sendTextWithVoice(text);
                            } else {
                                viewModel.sendMessageWithLocalTts(text);
                            }
                        }
                    } else if (event instanceof PartialResult) {
                        // Writes the same text slot as FinalResult, with mask 4079, but sends
                        // nothing.
                        MutableStateFlow uiState = viewModel._uiState;
                        Object current;
                        while (!uiState.compareAndSet(current = uiState.getValue(),
                                VoiceChatUiState.copy$default((VoiceChatUiState) current, null, false, false, null, ((PartialResult) event).text, null, null, null, null,
                                0.0F, false, 4079))) {}
                    } else if (event instanceof RmsChanged) {
                        MutableStateFlow uiState = viewModel._uiState;
                        Object current;
                        while (!uiState.compareAndSet(current = uiState.getValue(),
                                VoiceChatUiState.copy$default((VoiceChatUiState) current, null, false, false, null, null, null, null, null, null,
                                ((RmsChanged) event).rms, false, 3071))) {}
                    } else if (event instanceof SpeechError) {
                        MutableStateFlow uiState = viewModel._uiState;
                        Object current;
                        while (!uiState.compareAndSet(current = uiState.getValue(),
                                VoiceChatUiState.copy$default((VoiceChatUiState) current, null, false, false, ((SpeechError) event).message, null, null, null, null, null,
                                0.0F, false, 4087))) {}
                    } else if (event instanceof WakeWordDetected) {
                        String word = ((WakeWordDetected) event).word;
                    } else if (event instanceof SpeechEnded) {
                        // SpeechEnded and SpeechStarted write false or true into the same boolean
                        // slot as the TTS events, so whichever event arrives last decides that
                        // flag.
                        MutableStateFlow uiState = viewModel._uiState;
                        Object current;
                        while (!uiState.compareAndSet(current = uiState.getValue(),
                                VoiceChatUiState.copy$default((VoiceChatUiState) current, null, false, false, null, null, null, null, null, null, 0.0F, false,
                                2047))) {}
                    } else if (event instanceof SpeechStarted) {
                        MutableStateFlow uiState = viewModel._uiState;
                        Object current;
                        while (!uiState.compareAndSet(current = uiState.getValue(),
                                VoiceChatUiState.copy$default((VoiceChatUiState) current, null, false, false, null, null, null, null, null, null, 0.0F, true,
                                2047))) {}
                    }
                    return unit;
                }
            case 2:
                {
                    // Settings are reapplied in full on every emission, including values that have
                    // not changed.
                    AppSettings settings = (AppSettings) item;
                    VoiceService voiceService = viewModel.voiceService;
                    float ttsSpeed = settings.getTtsSpeed();
                    // Stores the u_2.o result for ttsSpeed, with bounds 0.5 and 2.0, as
                    // speechRate, then hands the same value to the engine.
                    float rate = voiceService.speechRate = u_2.o(ttsSpeed, 0.5F, 2.0F);
                    TextToSpeech tts = voiceService.tts;
                    // When tts is null only the speechRate field changes.
                    if (tts != null) {
                        tts.setSpeechRate(rate);
                    }
                    // The literal "default" skips setTtsVoice, so the current voice stays as it
                    // is.
                    if (!Intrinsics.areEqual(settings.getTtsVoice(), "default")) {
                        viewModel.voiceService.setTtsVoice(settings.getTtsVoice());
                    }
                    VoiceService voiceService2 = viewModel.voiceService;
                    boolean voiceActivation = settings.getVoiceActivation();
                    String wakeWord = settings.getWakeWord();
                    voiceService2.voiceActivationEnabled = voiceActivation;
                    // Lowercasing with Locale.ROOT keeps the stored wake word independent of the
                    // device language. For example, "HI" becomes "hi" even under a Turkish locale,
                    // where the default rules would give a dotless i.
                    voiceService2.wakeWord = wakeWord.toLowerCase(Locale.ROOT);
                    return unit;
                }
            default:
                {
                    String chunk = (String) item;
                    MutableStateFlow streamingResponse = viewModel._streamingResponse;
                    streamingResponse.setValue(streamingResponse.getValue() + chunk);
                    return unit;
                }
        }
    }
}
