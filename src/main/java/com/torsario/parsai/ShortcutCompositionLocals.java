package com.torsario.parsai;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ShortcutCompositionLocals {
    /**
     * The LocalShortcutAction of MainActivity.kt, the one MainActivity provides.
     */
    public static final ProvidableCompositionLocal<ShortcutAction> LocalShortcutAction = MainActivityKt.getLocalShortcutAction();
}
