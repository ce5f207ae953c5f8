/*
 * Bundles the top bar's state and three callbacks so a call with no arguments renders ScribeTopBar
 * and passes each value through unchanged.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

internal class ScribeTopBarLambda4(
    val uiState: ScribeEnhancedUiState,
    val onNavigateBack: () -> Unit,
    val onShowHistory: () -> Unit,
    val onShowExport: () -> Unit,
)

@Composable
internal operator fun ScribeTopBarLambda4.invoke() {

    ScribeTopBar(
        uiState = uiState,
        onNavigateBack = onNavigateBack,
        onShowHistory = onShowHistory,
        onShowExport = onShowExport
    )
}
