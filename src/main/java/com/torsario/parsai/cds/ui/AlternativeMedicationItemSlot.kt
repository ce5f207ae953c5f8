/*
 * Adapts an alternative and its selection callback to a no-argument composable that renders that
 * item.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.ClinicalCheckBase

/**
 * Single alternative medication item.
 */
internal class AlternativeMedicationItemSlot(
        private val alternative: ClinicalCheckBase,
        private val onSelect: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AlternativeMedicationItem(alternative, onSelect)
    }
}
