package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp

/**
 * ColumnScope receiver lets NoMedicationsDueCard pass this as a Card's content. The inner Column adds its
 * own padding and centering, since the Card's column does not center.
 */
internal object NoMedicationsDueContent {
    val content: @Composable ColumnScope.() -> Unit = @Composable {
        // fillMaxWidth gives CenterHorizontally the full card width to centre in. A wrap-width
        // Column would centre only within its own width. The 24dp padding applies inside that
        // width.
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null because the text below carries the meaning. Its green
            // tint is the same color NoMedicationsDueCard fades to tint the Card.
            Icon(
                Icons.Default.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = Color(0xFF4CAF50)
            )
            // Gap between the icon and the text.
            Spacer(Modifier.height(8.dp))
            // No colour is set here, so the text takes the surrounding content colour, not the
            // icon's green. Only the icon and the card tint are green.
            Text(
                "No medications due at this time",
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
