/*
 * Lays out one horizontal row for the ordered drug: a tinted square holding a medication icon, a
 * fixed gap, then a text column with a fixed caption, the drug's name in bold and, when present,
 * its class. Every value shown comes from the passed DrugInfo and the current MaterialTheme, and
 * the function keeps no state of its own.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Medication
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.DrugInfo

// Card body of OrderedDrugCard: icon, label, drug name and optional drug class
@Composable
internal fun ColumnScope.OrderedDrugCardContent(drug: DrugInfo) {

        // The row fills the card width with 16 dp inner padding and centres its children
        // vertically, so a two- or three-line text column keeps the icon box level with its
        // middle.
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // A 48 dp square with 8 dp rounded corners, filled with the primary colour at 15%
            // alpha as a pale tint behind an icon drawn in full primary.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center
            ) {
                // The null contentDescription leaves the icon without a spoken label. At 28 dp
                // inside the 48 dp box, it leaves 10 dp of tint on each side.
                Icon(
                    imageVector = Icons.Default.Medication,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }


            Spacer(Modifier.width(16.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Medication Being Ordered",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )

                Text(
                    text = drug.name,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )

                // When drugClass is null the let block is skipped and the column ends at the name,
                // with no blank line left for the class.
                drug.drugClass?.let { drugClass ->
                    Text(
                        text = drugClass,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

}
