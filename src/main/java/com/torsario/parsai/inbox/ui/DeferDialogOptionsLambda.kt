/*
 * Renders the defer choices as a column of clickable rows, one per label and hours pair, each with
 * a clock icon and its label. A click turns that pair's hours into an absolute Date counted from
 * the moment of the click and passes it to onDefer.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Date

/** Lists the defer options; picking one defers by that many hours from now. */
internal class DeferDialogOptionsLambda(
    private val deferOptions: List<Pair<String, Int>>,
    private val onDefer: (Date) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows follow the list order, and an empty list leaves the column empty.
            deferOptions.forEach { (label, hours) ->
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The clock is read when the row is clicked, not when it is
                                // composed, and Int hours times the Long 3600000 stays Long, so 2
                                // hours adds 7,200,000 ms.
                                onDefer(Date(System.currentTimeMillis() + hours * 3600000L))
                            }
                            .padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The description is null because the label text beside the icon already names
                    // the option.
                    Icon(Icons.Default.Schedule, contentDescription = null)
                    Spacer(Modifier.width(12.dp))
                    Text(label)
                }
            }
        }
    }
}
