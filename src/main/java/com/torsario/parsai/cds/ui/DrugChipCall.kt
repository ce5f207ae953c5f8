/*
 * Binds a drug and a color into a composable lambda that calls drugChip with them when invoked.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.torsario.parsai.cds.DrugInfo

internal class DrugChipCall(
    private val drug: DrugInfo,
    private val color: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        drugChip(drug, color)
    }
}
