/*
 * Stores the chip's icon, count, label and color at construction. invoke then defers composition
 * and passes all four, unchanged, to OrderSetComposables.orderSetContentChip.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Lambda

internal class OrderSetContentChipLambda2(
    private val icon: ImageVector,
    private val count: Int,
    private val label: String,
    private val color: Color
) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        OrderSetComposables.orderSetContentChip(icon, count, label, color)
    }
}
