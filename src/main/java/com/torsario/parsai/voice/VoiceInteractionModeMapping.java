/*
 * Builds, once at class load, a table that maps each VoiceInteractionMode ordinal to a case number
 * from 1 to 4.
 */
package com.torsario.parsai.voice;

/**
 * Ordinal lookup table for switches over VoiceInteractionMode.
 */
public abstract class VoiceInteractionModeMapping {
    public static final int[] $SwitchMap$com$torsario$parsai$voice$VoiceInteractionMode;

    static {
        // The table is sized from values(), so every ordinal has a slot, and any slot left unset
        // stays 0.
        int[] table = new int[VoiceInteractionMode.values().length];
        // If a constant no longer exists, NoSuchFieldError is swallowed and its slot stays 0, so
        // the remaining entries still get filled.
        try {
            table[VoiceInteractionMode.PUSH_TO_TALK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[VoiceInteractionMode.VOICE_ACTIVATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[VoiceInteractionMode.CONTINUOUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[VoiceInteractionMode.WAKE_WORD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$voice$VoiceInteractionMode = table;
    }
}
