/*
 * Declares LocalSpacing as a static composition local, so changing the provided value recomposes
 * the whole subtree below the provider.
 */
package com.torsario.parsai.ui.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SpacingKt {

    public static final ProvidableCompositionLocal LocalSpacing = CompositionLocalKt.staticCompositionLocalOf(SpacingKt$LocalSpacing$1.INSTANCE);
}
