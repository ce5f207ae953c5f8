/*
 * Shows the alerts held in a Compose State as a lazily built list. Reading the state inside the
 * list content means a new alert list is drawn when the state changes.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import com.torsario.parsai.bcma.BcmaAlert

/** Lists the current alerts, each followed by a divider. */
internal class AlertList(
    private val alerts: androidx.compose.runtime.State<List<BcmaAlert>>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        LazyColumn {
            val alertItems = alerts.value
            // Items have no key, so rows are identified by position. An empty list draws nothing.
            items(alertItems) { alert ->
                com.torsario.parsai.bcma.ui.AlertItem(alert)
                // The divider also follows the last alert.
                androidx.compose.material3.HorizontalDivider()
            }
        }
    }
}
