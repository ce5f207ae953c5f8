/*
 * Renders a drug chip's inner content as a centered column: a medication icon, the drug name and,
 * when present, its drug class. The given color tints both the icon and the name. The class line
 * uses the theme's muted onSurfaceVariant color.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Medication
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.DrugInfo

internal class DrugChipContent(
    private val color: Color,
    private val drug: DrugInfo,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The 12dp padding on every side keeps the content off the chip's edges, and
        // CenterHorizontally lines up children of different widths on one axis.
        Column(
            modifier = Modifier.padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(Icons.Default.Medication, null, Modifier.size(24.dp), tint = color)
            Spacer(Modifier.height(4.dp))
            // TextAlign.Center matters when a long name wraps, because the column's alignment
            // centers only the text block, not each line inside it.
            Text(
                drug.name,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold,
                color = color,
                textAlign = TextAlign.Center,
            )
            // A null drugClass draws no second text line, so the chip ends right after the name.
            drug.drugClass?.let {
                Text(
                    it,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
