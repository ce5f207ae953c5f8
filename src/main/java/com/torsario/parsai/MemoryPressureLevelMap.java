/*
 * Builds a lookup from each ParsAIApplication.MemoryPressureLevel ordinal to a fixed case number
 * from 1 to 5, so branching can use stable numbers.
 */
package com.torsario.parsai;

public abstract class MemoryPressureLevelMap {
    public static final int[] $SwitchMap$com$torsario$parsai$ParsAIApplication$MemoryPressureLevel;

    static {
        // Sized by the enum's constant count; any constant not listed below keeps 0.
        int[] is = new int[ParsAIApplication.MemoryPressureLevel.values().length];
        // Each assignment has its own try, so a missing constant leaves only its own slot at 0.
        try {
            is[ParsAIApplication.MemoryPressureLevel.UI_HIDDEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParsAIApplication.MemoryPressureLevel.MODERATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParsAIApplication.MemoryPressureLevel.LOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParsAIApplication.MemoryPressureLevel.CRITICAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParsAIApplication.MemoryPressureLevel.BACKGROUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$ParsAIApplication$MemoryPressureLevel = is;
    }
}
