/*
 * Saves the thinking text and changed flags from one OptimizedThinkingDisplay call so the runtime
 * can call it again.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts OptimizedThinkingDisplay with the saved changed flags
private class ThinkingDisplayRecompose(
    private val thinking: String,
    private val changedFlags: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The incoming `$changed` is ignored, and the saved flags are passed on with bit 0x1 set.
     */
    override fun invoke(composer: Composer?, `$changed`: Int) {
        OptimizedThinkingDisplay(thinking, composer, updateChangedFlags(changedFlags or 0x1))
    }
}
