/*
 * A VoiceConnectionState subtype shared through its single INSTANCE field.
 */
package com.torsario.parsai.voice;

public final class Disconnected extends VoiceConnectionState {
    public static final Disconnected INSTANCE = new Disconnected();
}
