/*
 * A stateless TtsEvent2 with one shared INSTANCE for all uses.
 */
package com.torsario.parsai.voice;

public final class SpeechStartedEvent extends TtsEvent2 {
    public static final SpeechStartedEvent INSTANCE = new SpeechStartedEvent();
}
