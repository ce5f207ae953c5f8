/*
 * A VoiceConnectionState subtype shared through its single INSTANCE field.
 */
package com.torsario.parsai.voice;

public final class Connecting extends VoiceConnectionState {
    public static final Connecting INSTANCE = new Connecting();
}
