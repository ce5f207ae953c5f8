/*
 * Draws a full-width card with 12 dp rounded corners and a pale blue fill, and builds
 * DoseCalculationSectionBody from the constructor values as the card's content.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.CDSResultBase
import com.torsario.parsai.cds.DoseAlertReason
import com.torsario.parsai.cds.DoseCalculationFactors

/**
 * Implements the composable function type, so an instance can be passed wherever a content block
 * is expected; its inputs are read-only, so a new dose or expansion state needs a new instance.
 */
class DoseCalculationSectionContent(private val calculatedDose: CDSResultBase?, private val orderedDose: CDSResultBase?, private val factors: DoseCalculationFactors?, private val reason: DoseAlertReason, private val isExpanded: Boolean, private val onToggle: () -> Unit) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFFE3F2FD)
            ),
            content = DoseCalculationSectionBody(onToggle, isExpanded, reason, calculatedDose, orderedDose, factors)
        )
    }
}
