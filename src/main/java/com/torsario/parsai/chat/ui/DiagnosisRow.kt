/*
 * Lays out one diagnosis as a single horizontal line: a small medical icon, an 8 dp gap, then the
 * diagnosis text in body style, all vertically centred within 8 dp of padding.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MedicalInformation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DiagnosisRow(diagnosis: String) {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon stays at 16 dp whatever the text size, and its tint follows the current theme's
        // primary colour instead of a fixed colour.
        Icon(
            imageVector = Icons.Outlined.MedicalInformation,
            contentDescription = null, // Decorative
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = diagnosis,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
