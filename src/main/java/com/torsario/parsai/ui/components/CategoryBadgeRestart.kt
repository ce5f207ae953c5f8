/*
 * Holds a category and, when invoked as a composable, calls CategoryBadge with it.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import com.torsario.parsai.data.ResponseCategory

internal class CategoryBadgeRestart(
    private val category: ResponseCategory
) {
    @Composable
    operator fun invoke() = CategoryBadge(category)
}
