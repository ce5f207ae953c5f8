/*
 * Shows a clickable white card with a 2 dp border whose colour follows the alert's reason, and
 * hands its inner layout to DoseCheckAlertCardColumnContent.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.CDSActionBase
import com.torsario.parsai.cds.DoseAlertReason

class DoseCheckAlertCardContent(private val doseAlert: CDSActionBase, private val drugName: String, private val onClick: () -> Unit) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val severity = doseAlert.reason

        // EXCEEDS_MAX_DOSE gives red and RENAL_ADJUSTMENT_REQUIRED gives orange; every other
        // reason falls through to amber.
        val borderColor = when (severity) {
            DoseAlertReason.EXCEEDS_MAX_DOSE -> Color(0xFFD32F2F)
            DoseAlertReason.RENAL_ADJUSTMENT_REQUIRED -> Color(0xFFFF9800)
            else -> Color(0xFFFFC107)
        }

        // The same border colour is passed into the content, so the icon tile tint always matches
        // the border.
        Card(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            border = BorderStroke(2.dp, borderColor),
            content = DoseCheckAlertCardColumnContent(borderColor, doseAlert, drugName)
        )
    }
}
