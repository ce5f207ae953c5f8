/*
 * Shows the alert list's size inside a Material badge.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.bcma.BcmaAlert

@Composable
internal fun BoxScope.AlertCountBadge(alerts: State<List<BcmaAlert>>) {
    Badge {
        // Reading value here recomposes the badge when the list changes; an empty list shows 0.
        Text(alerts.value.size.toString())
    }
}
