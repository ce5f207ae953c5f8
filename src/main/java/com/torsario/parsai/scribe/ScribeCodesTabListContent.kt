/*
 * Fills a lazy list from a ScribeUiState in a fixed order: an ICD section, then a CPT section,
 * then an emLevel item, then a fallback message when both code lists are empty. Each code section
 * is added only when its list has entries.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.lazy.LazyListScope

internal class ScribeCodesTabListContent(private val uiState: ScribeUiState) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (uiState.icdCodes.isNotEmpty()) {
            scope.item { IcdCodesHeader() }
            val icdCodes = uiState.icdCodes
            scope.items(
                count = icdCodes.size,
                contentType = CodesTabIcdItemContentType(CodesTabNoIcdContentType, icdCodes),
                itemContent = { index ->
                    val code = icdCodes[index]
                    CodeCard(code.code, code.description, code.confidence)
                }
            )
            // Only the ICD section ends with a spacer, separating it from whatever follows.
            scope.item { Spacer16() }
        }
        if (uiState.cptCodes.isNotEmpty()) {
            scope.item(content = CptCodesHeader)
            val cptCodes = uiState.cptCodes
            scope.items(
                count = cptCodes.size,
                contentType = { index -> CodesTabNoCptContentType(cptCodes[index]) },
                itemContent = { index ->
                    val code = cptCodes[index]
                    CodeCard(
                        code = code.code,
                        description = code.description,
                        confidence = code.confidence
                    )
                }
            )
        }
        val emLevel = uiState.emLevel
        // Reading emLevel into a local lets the null check smart-cast it for use inside the
        // lambda.
        if (emLevel != null) {
            scope.item(content = { CodesTabEmLevelContent(emLevel) })
        }
        // The message can appear alongside the emLevel item, since only the two code lists are
        // checked.
        if (uiState.icdCodes.isEmpty() && uiState.cptCodes.isEmpty()) {
            scope.item(content = NoCodesMessage)
        }
    }
}
