/*
 * Stateless VoiceEvent2 marker shared as INSTANCE and compared by identity.
 */
package com.torsario.parsai.voice;

public final class Silence extends VoiceEvent2 {

    public static final Silence INSTANCE = new Silence();
}
