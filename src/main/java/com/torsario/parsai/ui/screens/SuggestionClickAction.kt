/*
 * A zero-argument click callback that holds one suggestion string, so every call passes that same
 * text to the callback.
 */
package com.torsario.parsai.ui.screens

/**
 * 说明：点击建议时把该建议文本交给回调。
 */
internal class SuggestionClickAction(private val onSuggestionClick: (String) -> Unit, private val suggestion: String) :
    Function0<Unit> {
    override operator fun invoke() {
        onSuggestionClick(suggestion)
    }
}
