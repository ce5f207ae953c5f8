/*
 * Maps each ResultFilterMode ordinal to a case number from 1 to 4 (ALL 1, ABNORMAL 2, PENDING 3,
 * REVIEWED 4) in a static array filled once on class load.
 */
package com.torsario.parsai.inbox.ui;

public abstract class ResultFilterModeSwitchMap {
    public static final int[] $SwitchMap$com$torsario$parsai$inbox$ui$ResultFilterMode;

    static {
        // Unlisted or missing constants keep 0, since the array starts zeroed and a
        // NoSuchFieldError skips only its own assignment.
        int[] map = new int[ResultFilterMode.values().length];
        try {
            map[ResultFilterMode.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResultFilterMode.ABNORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResultFilterMode.PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResultFilterMode.REVIEWED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$inbox$ui$ResultFilterMode = map;
    }
}
