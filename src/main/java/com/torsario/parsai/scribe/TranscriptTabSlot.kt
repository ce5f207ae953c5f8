/*
 * Keeps a ScribeUiState and, when invoked in composition, renders TranscriptTab with it.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

internal class TranscriptTabSlot(
    private val uiState: ScribeUiState,
) {

    @Composable
    operator fun invoke() {
        TranscriptTab(
            uiState = uiState,
        )
    }
}
