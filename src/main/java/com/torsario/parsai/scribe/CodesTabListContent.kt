/*
 * Fills a LazyListScope from uiState in a fixed order: an optional E/M level card, then an ICD
 * section and a CPT section, each with a header and one row per code. A placeholder appears only
 * when both code lists are empty. The toggle callbacks pass through unchanged to each row.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.lazy.LazyListScope

internal class CodesTabListContent(
    private val uiState: ScribeEnhancedUiState,
    private val onToggleIcdCode: (String) -> Unit,
    private val onToggleCptCode: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val emLevel = uiState.emLevel
        // The E/M card does not depend on the code lists, so it can appear above the placeholder.
        if (emLevel != null) {
            scope.item { CodesTabEmLevelItem(emLevel)(this) }
        }
        if (uiState.icdCodes.isNotEmpty()) {
            scope.item { IcdDiagnosisCodesHeader.invoke(this) }
            val icdCodes = uiState.icdCodes
            // With key null, rows are identified by position, so three ICD codes take indices 0 to
            // 2 of this section.
            scope.items(
                count = icdCodes.size,
                key = null,
                contentType = CodesTabIcdItemContentType(CodesTabNoIcdContentType, icdCodes),
                itemContent = { index ->
                    CodesTabIcdItem(icdCodes, uiState = uiState, onToggleIcdCode = onToggleIcdCode)(this, index)
                }
            )
            // This spacer is added after the ICD rows even when no CPT section follows.
            scope.item { CodeSectionsSpacer.invoke(this) }
        }
        if (uiState.cptCodes.isNotEmpty()) {
            scope.item { CptProcedureCodesHeader.invoke(this) }
            val cptCodes = uiState.cptCodes
            scope.items(
                count = cptCodes.size,
                key = null,
                contentType = CodesTabCptItemContentType(CodesTabNoCptContentType, cptCodes),
                itemContent = { index ->
                    CodesTabCptItem(cptCodes, uiState = uiState, onToggleCptCode = onToggleCptCode)(this, index)
                }
            )
        }
        // Nothing to show when neither ICD nor CPT codes are present.
        if (uiState.icdCodes.isEmpty() && uiState.cptCodes.isEmpty()) {
            scope.item { NoCodesPlaceholder.invoke(this) }
        }
    }
}
