/*
 * Two distinct shared TtsEvent instances with no fields, compared by identity.
 */
package com.torsario.parsai.voice;

public final class VoiceSignal extends TtsEvent {
    public static final VoiceSignal Primary = new VoiceSignal();
    public static final VoiceSignal Secondary = new VoiceSignal();
}
