/*
 * Builds a fixed table that turns each AIMode constant's ordinal into a case number from 1 to 8,
 * so a switch over the mode can branch on stable integers even if the enum's declaration order
 * changes. The table is filled once in the static initializer and after that is only read.
 */
package com.torsario.parsai.ui.screens;

import com.torsario.parsai.data.AIMode;

/**
 * Ordinal lookup table for switches over AIMode.
 */
public abstract class AIModeSwitchMap {
    /**
     * Indexed by AIMode.ordinal(); a slot left at 0 has no case number assigned.
     */
    public static final int[] $SwitchMap$com$torsario$parsai$data$AIMode;

    static {
        int[] ordinals = new int[AIMode.values().length];
        // Each assignment has its own try, so a constant missing at runtime (NoSuchFieldError)
        // leaves its slot at 0 instead of failing class initialization.
        try {
            ordinals[AIMode.COMPREHENSIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AIMode.GENERAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AIMode.MEDICAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AIMode.LEGAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AIMode.EDUCATIONAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AIMode.LANGUAGE_LEARNING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AIMode.CODING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AIMode.CREATIVE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$data$AIMode = ordinals;
    }
}
