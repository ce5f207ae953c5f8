/*
 * Lookup table from OfflineRequestType ordinal to a small case number, built once when the class
 * loads, so a switch can dispatch on the enum by index.
 */
package com.torsario.parsai.scribe;

/**
 * Maps offline request type ordinals to switch case numbers.
 */
public abstract class OfflineRequestSwitchMap {
    public static final int[] $SwitchMap$com$torsario$parsai$scribe$ScribeEnhancedRepository$OfflineRequestType;

    static {
        // The array is sized by the enum's constant count, so any constant not listed keeps 0,
        // meaning no case; TRANSCRIBE, SAVE_SESSION and EXPORT map to 1, 2 and 3.
        int[] is = new int[ScribeEnhancedRepository.OfflineRequestType.values().length];
        // Catching NoSuchFieldError lets the table still build when a listed constant is absent
        // from the enum at run time, leaving its slot at 0.
        try {
            is[ScribeEnhancedRepository.OfflineRequestType.TRANSCRIBE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScribeEnhancedRepository.OfflineRequestType.SAVE_SESSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScribeEnhancedRepository.OfflineRequestType.EXPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$scribe$ScribeEnhancedRepository$OfflineRequestType = is;
    }
}
