/*
 * Stateless connection state, shared through the single static INSTANCE field.
 */
package com.torsario.parsai.voice;

public final class Idle2 extends VoiceConnectionState {
    public static final Idle2 INSTANCE = new Idle2();
}
