/*
 * Lazy-list item that renders a "Today's Summary" heading, an 8dp gap, then a full-width row of
 * three StatCards for appointments, messages and lab results. The heading uses titleMedium with
 * SemiBold weight, matching the "Recent Patients" heading item. The card counts are fixed string
 * literals, so nothing here reads changing data.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Science
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight

internal val TodaysSummaryContent: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Today's Summary",
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold
    )
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Equal weight 1f on all three cards splits the width left after the two 12dp gaps: on a
        // 360dp row, 360 − 24 = 336dp, so each card gets 112dp; Alignment.Top lines up cards of
        // unequal height at their tops.
        StatCard(
            title = "Appointments",
            value = "12",
            icon = Icons.Default.Event,
            modifier = Modifier.weight(1f)
        )
        StatCard(
            title = "Messages",
            value = "5",
            icon = Icons.Default.Email,
            modifier = Modifier.weight(1f)
        )
        StatCard(
            title = "Lab Results",
            value = "8",
            icon = Icons.Default.Science,
            modifier = Modifier.weight(1f)
        )
    }
}
