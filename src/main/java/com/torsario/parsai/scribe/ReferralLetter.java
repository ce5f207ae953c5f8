/*
 * Builds a lookup table once, when the class loads. It is indexed by RecordingMode ordinal and
 * gives 1, 2 or 3 for the three named modes, and 0 for any other mode.
 */
package com.torsario.parsai.scribe;

// Maps recording mode ordinals to switch case indexes.
public abstract class ReferralLetter {
    public static final int[] $SwitchMap$com$torsario$parsai$scribe$ScribeAudioRecorder$RecordingMode;

    static {
        // The array is sized to the number of modes, so every ordinal is a valid index; any slot
        // not set below stays 0.
        int[] cases = new int[ScribeAudioRecorder.RecordingMode.values().length];
        try {
            // If this constant is absent from the loaded enum, the error is swallowed and its slot
            // keeps the value 0.
            cases[ScribeAudioRecorder.RecordingMode.HIGH_QUALITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ScribeAudioRecorder.RecordingMode.BALANCED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ScribeAudioRecorder.RecordingMode.BATTERY_SAVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$scribe$ScribeAudioRecorder$RecordingMode = cases;
    }
}
