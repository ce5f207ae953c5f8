/*
 * Maps each RefillFilterMode ordinal to a case number from 1 to 4 (PENDING 1, APPROVED 2, DENIED
 * 3, ALL 4) in a static array filled once on class load.
 */
package com.torsario.parsai.inbox.ui;

public abstract class RefillFilterModeSwitchMap {
    public static final int[] $SwitchMap$com$torsario$parsai$inbox$ui$RefillFilterMode;

    static {
        int[] map = new int[RefillFilterMode.values().length];
        // A constant missing at run time is skipped through NoSuchFieldError and keeps its slot at
        // 0.
        try {
            map[RefillFilterMode.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RefillFilterMode.APPROVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[RefillFilterMode.DENIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[RefillFilterMode.ALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$inbox$ui$RefillFilterMode = map;
    }
}
