/*
 * Builds a table from each ConnectionQuality ordinal to a case number, EXCELLENT 1 through UNKNOWN
 * 6, which switch code reads as map[quality.ordinal()].
 */
package com.torsario.parsai.ui.components;

import com.torsario.parsai.offline.ConnectionQuality;

// Maps enum ordinals to switch case indices.
public abstract class ConnectionQualitySwitchMap {
    public static final int[] $SwitchMap$com$torsario$parsai$offline$ConnectionQuality;

    static {
        // Sized from values(), so every ordinal is a valid index. Any slot not set below stays 0,
        // which matches no case.
        int[] map = new int[ConnectionQuality.values().length];
        // Each assignment has its own try, so a constant missing at run time only leaves its own
        // slot at 0.
        try {
            map[ConnectionQuality.EXCELLENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionQuality.GOOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionQuality.MODERATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionQuality.POOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionQuality.OFFLINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConnectionQuality.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$offline$ConnectionQuality = map;
    }
}
