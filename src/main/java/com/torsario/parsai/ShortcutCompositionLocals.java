package com.torsario.parsai;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ShortcutCompositionLocals {
    /**
     * A static local: changing the provided value recomposes the whole subtree beneath it, not
     * just the readers.
     */
    public static final ProvidableCompositionLocal LocalShortcutAction = CompositionLocalKt.staticCompositionLocalOf(MainActivityKt$LocalShortcutAction$1.INSTANCE);
}
