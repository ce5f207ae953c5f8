/*
 * Lays out the Pending tab label as one row with items vertically centred: the fixed text first,
 * then an optional spacer and badge, so the badge always sits to the right of the text.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Label content for the "Pending" tab, conditionally appending the pending-count badge when
 * [pendingCount] is positive.
 */
internal class PendingTabContent(
    private val pendingCount: Int,
) {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Pending")
            // Zero or negative counts leave only the text: a count of 3 adds a 4 dp gap and a
            // badge reading 3, while 0 or -1 adds nothing.
            if (pendingCount > 0) {
                Spacer(Modifier.width(4.dp))
                Badge {
                    Text(pendingCount.toString())
                }
            }
        }
    }
}
