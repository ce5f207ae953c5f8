/*
 * Lays out one alternative-medication row: a check icon, a 12 dp gap and a column that takes the
 * remaining width. Content is centred vertically, so the 24 dp icon lines up with the middle of
 * the column. Padding of 12 dp on all sides sits inside the full row width.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.ClinicalCheckBase

/**
 * Single alternative medication item.
 */
internal class AlternativeMedicationItemContent(
        private val alternative: ClinicalCheckBase,
        private val onSelect: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
                modifier =
                        Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tint is a fixed colour literal rather than a theme colour, so it does not change
            // when the theme changes.
            Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color(0xFF2E7D32),
            )

            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) works here because the column is inside the Row's scope. The column gets
            // all the width left after the 12 dp padding, the 24 dp icon and the 12 dp spacer.
            Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
            ) {
            }
        }
    }
}
