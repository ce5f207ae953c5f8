/*
 * Wraps the CategoryFilterChips composable in an object: the constructor captures the current
 * selection, its callback and the gap list, and invoking the instance renders the chips.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.CareGap
import com.torsario.parsai.cds.MeasureCategory

internal class CategoryFilterChipsCall(
    private val selectedCategory: MeasureCategory?,
    private val onCategorySelected: (MeasureCategory?) -> Unit,
    private val gaps: List<CareGap>
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed unchanged, in the same order as the constructor.
        CategoryFilterChips(selectedCategory, onCategorySelected, gaps)
    }
}
