/*
 * Renders one CPT card for a lazy list row, shown as selected when its code string is in
 * uiState.selectedCptCodes.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CodesTabCptItem(
    private val items: List<Any>,
    private val uiState: ScribeEnhancedUiState,
    private val onToggleCptCode: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast is unchecked, so a non-EnhancedCptCode entry at this index throws
        // ClassCastException.
        val code = items[index] as EnhancedCptCode
        CptCodeCard(
            code = code,
            isSelected = uiState.selectedCptCodes.contains(code.code),
            onToggle = CodesTabCptToggle(onToggleCptCode, code)
        )
    }
}
