/*
 * Stateless VoiceEvent2 marker shared as INSTANCE and compared by identity.
 */
package com.torsario.parsai.voice;

public final class Done extends VoiceEvent2 {

    public static final Done INSTANCE = new Done();
}
