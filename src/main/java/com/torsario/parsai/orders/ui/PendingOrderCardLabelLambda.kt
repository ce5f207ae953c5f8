/*
 * Holds one pending signature and draws its priority as a small label, taking both the text and
 * the color from that order's priority.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.PendingSignature

/**
 * Priority label of a pending order card, drawn in the priority's own color.
 */
internal class PendingOrderCardLabelLambda(
    private val order: PendingSignature,
) {
    @Composable
    @Suppress("FunctionNaming")
    fun Content() {
        // The priority's stored color value is wrapped in a Compose Color, and the small padding
        // keeps the label tight around its text.
        Text(
            text = order.priority.displayName,
            modifier =
                Modifier
                    .padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color(order.priority.color),
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
