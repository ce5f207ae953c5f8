/*
 * Stateless VoiceEvent marker shared as INSTANCE and compared by identity.
 */
package com.torsario.parsai.voice;

public final class Idle extends VoiceEvent {

    public static final Idle INSTANCE = new Idle();
}
