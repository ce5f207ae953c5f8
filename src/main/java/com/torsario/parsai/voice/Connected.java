/*
 * A VoiceConnectionState subtype shared through its single INSTANCE field.
 */
package com.torsario.parsai.voice;

public final class Connected extends VoiceConnectionState {
    public static final Connected INSTANCE = new Connected();
}
