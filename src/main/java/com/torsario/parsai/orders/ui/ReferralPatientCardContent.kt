/*
 * Draws a single row inside the patient card: a person icon, an 8 dp gap, and the patient's name
 * in titleMedium, or a prompt when no name is set. Because referralState.value is read during
 * composition, the text updates whenever the name changes.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ReferralPatientCardContent(
    private val referralState: State<com.torsario.parsai.orders.ReferralOrderState>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The row fills the card width with 12 dp padding on every side and centers the icon and
        // text vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes screen readers skip the icon and read only the text.
            Icon(imageVector = Icons.Default.Person, contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = if (referralState.value.patientName.isEmpty()) {
                    "Select Patient"
                } else {
                    referralState.value.patientName
                },
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
