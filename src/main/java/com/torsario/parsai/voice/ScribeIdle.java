/*
 * Stateless TtsEvent2 marker shared as INSTANCE and compared by identity.
 */
package com.torsario.parsai.voice;

public final class ScribeIdle extends TtsEvent2 {

    public static final ScribeIdle INSTANCE = new ScribeIdle();
}
