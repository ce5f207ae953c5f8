/*
 * Shows a scanned medication in a full-width card whose fill and 2 dp outline show the match
 * result, green for a match and red otherwise, and hands the inner content to
 * ScannedMedicationCardContent.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.Medication2
import com.torsario.parsai.bcma.MedicationBarcode

/**
 * Card for a scanned medication, tinted green when it matches and red when it does not
 */
@Composable
private fun ScannedMedicationCard(
    medication: Medication2,
    barcodeInfo: MedicationBarcode,
    isMatch: Boolean,
    onDismiss: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = if (isMatch) {
                // This is the border green at 10% alpha, so the fill is a faint tint of the
                // outline colour.
                Color(0xFF4CAF50).copy(alpha = 0.1f)
            } else {
                // This is the border red, also at 10% alpha.
                Color(0xFFF44336).copy(alpha = 0.1f)
            }
        ),
        border = CardDefaults.outlinedCardBorder().copy(
            width = 2.dp,
            brush = SolidColor(
                if (isMatch) Color(0xFF4CAF50) else Color(0xFFF44336)
            )
        )
    ) {
        // Here isMatch is passed last, after onDismiss, which differs from this function's own
        // parameter order.
        ScannedMedicationCardContent(medication, barcodeInfo, onDismiss, isMatch)
    }
}
