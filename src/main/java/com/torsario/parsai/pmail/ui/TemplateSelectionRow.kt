/*
 * Shows template choices in a horizontally scrolling lazy row with 8 dp gaps, passing the stored
 * haptics and selection callback through to templateItems.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import com.torsario.parsai.pmail.MedicalTemplate

class TemplateSelectionRow(
    private val haptics: HapticFeedback,
    private val onTemplateSelected: (MedicalTemplate) -> Unit,
) {
    @Composable
    operator fun invoke() {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = templateItems(haptics, onTemplateSelected),
        )
    }
}
