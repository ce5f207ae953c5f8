/*
 * Lays out one row inside an alert card: full width, 12 dp padding, children placed from the left
 * and centred vertically. The first child is a 48 dp square with 8 dp rounded corners, filled with
 * the border colour at 15% opacity, so the tile takes on the same severity colour that
 * DoseCheckAlertCardContent uses for its border.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.CDSActionBase
import androidx.compose.foundation.layout.ColumnScope

class DoseCheckAlertCardColumnContent(
    private val borderColor: Color,
    private val doseAlert: CDSActionBase,
    private val drugName: String
) : @Composable (ColumnScope) -> Unit {
    /**
     * Receives the ColumnScope from the Card that invokes it, so the Row below becomes a child of
     * that card's column.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon container
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        borderColor.copy(alpha = 0.15f),
                        RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
            }
        }
    }
}
