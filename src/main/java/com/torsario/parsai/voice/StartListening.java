/*
 * Stateless VoiceEvent shared through the INSTANCE field.
 */
package com.torsario.parsai.voice;

public final class StartListening extends VoiceEvent {

    public static final StartListening INSTANCE = new StartListening();
}
