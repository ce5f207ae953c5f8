/*
 * Stateless connection state, shared through the single static INSTANCE field.
 */
package com.torsario.parsai.voice;

public final class Listening extends VoiceConnectionState {
    public static final Listening INSTANCE = new Listening();
}
