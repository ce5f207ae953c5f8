/*
 * Renders one ICD card for a lazy list row, shown as selected when its code string is in
 * uiState.selectedIcdCodes.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CodesTabIcdItem(
    private val items: List<Any>,
    private val uiState: ScribeEnhancedUiState,
    private val onToggleIcdCode: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast is unchecked, so a non-EnhancedIcdCode entry at this index throws
        // ClassCastException.
        val code = items[index] as EnhancedIcdCode
        IcdCodeCard(
            code = code,
            isSelected = uiState.selectedIcdCodes.contains(code.code),
            onToggle = CodesTabIcdToggle(onToggleIcdCode, code)
        )
    }
}
