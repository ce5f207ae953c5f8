/*
 * Lays out the body of a drug allergy alert card inside a column: a tinted 48dp icon box on the
 * left, then a content column with a category tag and an optional severity badge. The one
 * borderColor tints the icon and, at 15% alpha, fills both the icon box and the tag.
 * isCrossReactivity picks the icon and is handed on to the tag content.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.torsario.parsai.cds.ClinicalRuleBase

/**
 * As a ColumnScope extension this can only be called inside a Column's content lambda, where the
 * outer Row becomes one child of that column.
 */
@Composable
private fun ColumnScope.DrugAllergyAlertCardContent(
    borderColor: Color,
    isCrossReactivity: Boolean,
    allergyAlert: ClinicalRuleBase,
    patientName: String,
) {
    // Row: icon (48dp) + content column (weight 1f)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left icon area — fixed 48.dp, tinted with the border color
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    color = borderColor.copy(alpha = 0.15f),
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Cross-reactivity alerts get the link icon and all others the warning icon; the null
            // content description leaves the icon without its own spoken label.
            Icon(
                imageVector = if (isCrossReactivity) Icons.Filled.Link
                else Icons.Filled.Warning,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = borderColor
            )
        }

        // With the 48dp icon box and this 12dp gap fixed, the weighted column gets all remaining
        // width of the padded row.
        Spacer(modifier = Modifier.width(12.dp))

        // Right content column — weight 1f so it fills the rest
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Category tag
                Surface(
                    shape = RoundedCornerShape(4.dp),
                    color = borderColor.copy(alpha = 0.15f)
                ) {
                    // The tag body receives the same flag and colour as the icon.
                    DrugAllergyAlertCardSurfaceContent(isCrossReactivity, borderColor)
                }

                // This gap is added even when reactionSeverity is null and no badge follows.
                Spacer(modifier = Modifier.width(8.dp))

                // Severity badge
                allergyAlert.reactionSeverity?.let { severity ->
                    ReactionSeverityBadge(severity)
                }
            }

            // Adds 4dp of space under the tag row, at the bottom of the content column.
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
