/*
 * Handles the Android TextToSpeech init callback for a VoiceService. On success it sets the
 * service's locale, falling back to Locale.US when the engine reports the language missing or
 * unsupported. It then attaches an utterance listener, applies the service's speech rate and
 * pitch, sets the service's ttsReady flow to true and scans the engine's voices for the locale's
 * language. On failure it logs the status and launches a coroutine on the service scope to report
 * it.
 */
package com.torsario.parsai.voice;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public final class VoiceTtsInitListener implements TextToSpeech.OnInitListener {
    /**
     * The service whose tts engine, locale, rate and pitch this listener reads, and whose ttsReady
     * flow it sets.
     */
    public final VoiceService service;

    public VoiceTtsInitListener(VoiceService service) {
        this.service = service;
    }

    @Override
    public final void onInit(int status) {
        // Stays null when tts is null, and then the fallback is skipped.
        Integer languageResult = null;
        VoiceService service = this.service;
        // 0 is TextToSpeech.SUCCESS; any other status goes to the failure branch.
        if (status == 0) {
            // service.tts is read again before each use, and each use is skipped when it is null.
            TextToSpeech textToSpeech = service.tts;
            Locale locale = service.locale;
            if (textToSpeech != null) {
                languageResult = textToSpeech.setLanguage(locale);
            }
            // -1: language data missing, -2: language not supported
            if (languageResult != null && languageResult.intValue() == -1
                    || languageResult != null && languageResult.intValue() == -2) {
                Log.w("VoiceService", "TTS language not supported, falling back to default");
                TextToSpeech fallback = service.tts;
                if (fallback != null) {
                    fallback.setLanguage(Locale.US);
                }
            }
            TextToSpeech progressTarget = service.tts;
            if (progressTarget != null) {
                progressTarget.setOnUtteranceProgressListener(new TtsUtteranceListener(service));
            }
            TextToSpeech rateTarget = service.tts;
            if (rateTarget != null) {
                rateTarget.setSpeechRate(service.speechRate);
            }
            TextToSpeech pitchTarget = service.tts;
            if (pitchTarget != null) {
                pitchTarget.setPitch(service.pitch);
            }
            // ttsReady is set only after the language, listener, rate and pitch have been applied.
            service.ttsReady.setValue(Boolean.TRUE);
            TextToSpeech engine = service.tts;
            if (engine != null) {
                Set<Voice> voices = engine.getVoices();
                if (voices != null) {
                    voices.size();
                    ArrayList matching = new ArrayList<>();
                    for (Voice voice : voices) {
                        // Only language codes are compared, so locales such as en-US and en-GB
                        // both match "en".
                        if (Intrinsics.areEqual(voice.getLocale().getLanguage(), locale.getLanguage())) {
                            matching.add(voice);
                        }
                    }
                    for (Voice voice : (List<Voice>) CollectionsKt.take(matching, 5)) {
                        voice.getName();
                        Objects.toString(voice.getLocale());
                    }
                }
            }
        } else {
            Log.e("VoiceService", "TextToSpeech initialization failed: " + status);
            // The failure is reported on the service scope, so onInit returns without waiting for
            // it.
            BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EmitTtsInitFailedKt.emitTtsInitFailed(service, c));
        }
    }
}
