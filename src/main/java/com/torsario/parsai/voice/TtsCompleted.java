/*
 * Stateless TtsEvent marker shared as INSTANCE and compared by identity.
 */
package com.torsario.parsai.voice;

public final class TtsCompleted extends TtsEvent {
    public static final TtsCompleted INSTANCE = new TtsCompleted();
}
