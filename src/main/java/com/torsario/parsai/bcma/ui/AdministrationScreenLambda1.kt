/*
 * Draws a centred confirmation block inside a full-width column padded 20 dp on every side: a
 * check-circle icon, an 8 dp gap, a bold heading, then a one-line body text. The column's
 * horizontal alignment centres each child, and the block holds no state.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object AdministrationScreenLambda1 {
    @Composable
    fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // A null content description marks the icon as decorative for accessibility. The tint
            // is the same colour value as the heading below, so the two read as one status.
            Icon(Icons.Default.CheckCircle, null, modifier = Modifier.size(48.dp), tint = Color(0xFF4CAF50))
            Spacer(Modifier.height(8.dp))
            Text("Ready to Administer", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, color = Color(0xFF4CAF50))
            Text("All five rights verified", style = MaterialTheme.typography.bodyMedium)
        }
    }
}
