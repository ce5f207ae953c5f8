/*
 * Shows one error message in a row with a warning icon on the left and a close button on the
 * right. Tapping close calls the view model to clear the visits error through
 * ClearVisitsErrorAction. The composable keeps no state of its own, so it shows whatever error
 * string the caller passes in until the caller stops passing one. It is an extension on
 * ColumnScope, so it can only be called inside a column's content.
 */
package com.torsario.parsai.tele

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torsario.parsai.telemedicine.TelehealthViewModel

@Composable
internal fun ColumnScope.ErrorBanner(
    error: String,
    viewModel: TelehealthViewModel,
) {
    Row(
        modifier = Modifier
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            Icons.Default.Warning,
            contentDescription = null, // decorative
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.error,
        )
        Spacer(Modifier.width(8.dp))
        // weight(1f) comes from the enclosing Row's scope. The message takes all the width left
        // after the 20 dp icon, the 8 dp spacer and the 24 dp button, so a long error wraps
        // instead of pushing the close button out of the row.
        Text(
            text = error,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onErrorContainer,
            style = MaterialTheme.typography.bodySmall,
        )
        // A fresh callback is built on each recomposition. Dismissing only reaches the view model
        // and changes nothing here directly.
        IconButton(
            onClick = ClearVisitsErrorAction(viewModel),
            modifier = Modifier.size(24.dp),
        ) {
            Icon(
                Icons.Default.Close,
                contentDescription = "Dismiss error",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onErrorContainer,
            )
        }
    }
}
