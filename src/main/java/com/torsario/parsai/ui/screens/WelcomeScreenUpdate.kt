/*
 * A restart callback that calls WelcomeScreen again with the three callbacks captured when it was
 * created.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * 说明：WelcomeScreen 的重组回调，沿用创建时记录的 changed 标志。
 */
internal class WelcomeScreenUpdate(
    private val onStartVoice: () -> Unit,
    private val onStartChat: () -> Unit,
    private val onSuggestionClick: (String) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * currentChanged is not used. The stored flags are reused with their lowest bit set, then
     * passed through updateChangedFlags.
     */
    override operator fun invoke(composer: Composer, currentChanged: Int) {
        WelcomeScreen(onStartVoice, onStartChat, onSuggestionClick, composer, updateChangedFlags(changed or 1))
    }
}
