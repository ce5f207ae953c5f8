package com.torsario.parsai.voice;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import intrinsics.Equality;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Configures the text-to-speech engine once it has started, or reports that it failed to start.
 */
public final class VoiceTtsInitListener implements TextToSpeech.OnInitListener {
    public final VoiceService service;

    public VoiceTtsInitListener(VoiceService service) {
        this.service = service;
    }

    @Override
    public final void onInit(int status) {
        Integer languageResult = null;
        VoiceService service = this.service;
        // Zero is TextToSpeech.SUCCESS; any other status goes to the failure branch.
        if (status == 0) {
            TextToSpeech textToSpeech = service.textToSpeech;
            Locale locale = service.locale;
            if (textToSpeech != null) {
                languageResult = textToSpeech.setLanguage(locale);
            }
            // -1: language data missing, -2: language not supported
            if (languageResult != null && languageResult.intValue() == -1
                    || languageResult != null && languageResult.intValue() == -2) {
                Log.w("VoiceService", "TTS language not supported, falling back to default");
                TextToSpeech fallback = service.textToSpeech;
                if (fallback != null) {
                    // Falls back to Locale.US whenever the requested locale cannot be used.
                    fallback.setLanguage(Locale.US);
                }
            }
            TextToSpeech progressTarget = service.textToSpeech;
            if (progressTarget != null) {
                // The listener is attached before ttsReady is set, so no utterance can be started
                // without it.
                progressTarget.setOnUtteranceProgressListener(new VoiceUtteranceListener(service));
            }
            TextToSpeech rateTarget = service.textToSpeech;
            if (rateTarget != null) {
                rateTarget.setSpeechRate(service.speechRate);
            }
            TextToSpeech pitchTarget = service.textToSpeech;
            if (pitchTarget != null) {
                pitchTarget.setPitch(service.pitch);
            }
            // Set even when the language fell back, so being ready does not mean the requested
            // locale is in use.
            service.ttsReady.setValue(Boolean.TRUE);
            TextToSpeech engine = service.textToSpeech;
            if (engine != null) {
                Set<Voice> voices = engine.getVoices();
                if (voices != null) {
                    voices.size();
                    ArrayList matching = new ArrayList<>();
                    for (Voice voice : voices) {
                        // Matches on the language code only, so en-GB voices count for an en-US
                        // locale.
                        if (Equality.areEqual(voice.getLocale().getLanguage(), locale.getLanguage())) {
                            matching.add(voice);
                        }
                    }
                    // Takes at most the first 5 matching voices.
                    for (Voice voice : (List<Voice>) kotlin.collections.t_2.y0(matching, 5)) {
                        voice.getName();
                        Objects.toString(voice.getLocale());
                    }
                }
            }
        } else {
            Log.e("VoiceService", "TextToSpeech initialization failed: " + status);
            // Failure is handled on the service scope instead of on the callback thread.
            com.google.android.gms.internal.mlkit_vision_common.t_2.k(service.scope, null, null,
                    new VoiceService$initializeTextToSpeech$1$2(service, null), 3);
        }
    }
}
