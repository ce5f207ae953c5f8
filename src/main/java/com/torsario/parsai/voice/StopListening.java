/*
 * Stateless VoiceEvent, also shared through INSTANCE.
 */
package com.torsario.parsai.voice;

public final class StopListening extends VoiceEvent {

    public static final StopListening INSTANCE = new StopListening();
}
