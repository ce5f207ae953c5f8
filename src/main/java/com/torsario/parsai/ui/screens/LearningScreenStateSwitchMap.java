/*
 * Maps each LearningScreenState ordinal to a fixed case number, 1 for HOME through 5 for RESULTS,
 * so switches over the screen state use stable integers. The table is built once when the class
 * initializes.
 */
package com.torsario.parsai.ui.screens;

/**
 * Ordinal lookup table for switches over LearningScreenState.
 */
public abstract class LearningScreenStateSwitchMap {
    public static final int[] $SwitchMap$com$torsario$parsai$ui$screens$LearningScreenState;

    static {
        // Sized to the enum's constant count at runtime. Unassigned slots stay 0, and each try
        // lets a missing constant be skipped.
        int[] ordinals = new int[LearningScreenState.values().length];
        try {
            ordinals[LearningScreenState.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LearningScreenState.LESSON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LearningScreenState.CONVERSATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LearningScreenState.VOICE_PRACTICE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LearningScreenState.RESULTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$ui$screens$LearningScreenState = ordinals;
    }
}
