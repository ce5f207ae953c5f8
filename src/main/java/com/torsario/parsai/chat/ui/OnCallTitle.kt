/*
 * Builds a two-line title: a fixed heading above today's date in small, muted text.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
internal fun OnCallTitle() {
    Column {
        Text("On-Call Providers")
        // The date is read afresh on each recomposition and formatted with US English weekday and
        // month names, whatever the device locale. No year is shown.
        Text(
            text = SimpleDateFormat("EEEE, MMMM d", Locale.US).format(Date()),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
