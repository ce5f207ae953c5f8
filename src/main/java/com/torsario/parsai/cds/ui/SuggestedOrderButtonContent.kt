/*
 * Lays out the inside of a suggested-order button as one full-width row: an icon picked from the
 * order type, the order name with its optional code beneath it, and a trailing add icon. The
 * instance holds only the order, and all three parts are read from it each time the row is
 * composed.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material.icons.filled.Medication
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Science
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Vaccines
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.OrderType
import com.torsario.parsai.cds.SuggestedOrder

internal class SuggestedOrderButtonContent(
    private val order: SuggestedOrder
) {
    @Composable
    fun RowScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = when (order.orderType) {
                    OrderType.LAB -> Icons.Filled.Science
                    OrderType.IMAGING -> Icons.Filled.Image
                    OrderType.PROCEDURE -> Icons.Filled.LocalHospital
                    OrderType.REFERRAL -> Icons.Filled.Send
                    OrderType.MEDICATION -> Icons.Filled.Medication
                    OrderType.IMMUNIZATION -> Icons.Filled.Vaccines
                    OrderType.EDUCATION -> Icons.Filled.School
                },
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The weight comes from the inner Row's scope and gives the text column all width left
            // after both icons and the spacer, so long names stay between the icons.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = order.orderName,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium
                )
                // When orderCode is null, only the name line is drawn and the row gets shorter.
                order.orderCode?.let { code ->
                    Text(
                        text = code,
                        color = Color.White.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            // Unlike the type icon, this one has a description, so accessibility services announce
            // the action.
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = "Order",
                modifier = Modifier.size(20.dp)
            )
        }
    }
}
