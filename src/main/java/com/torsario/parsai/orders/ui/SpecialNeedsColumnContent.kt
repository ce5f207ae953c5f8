/*
 * Lays out the special needs section as a bold title followed by two rows, each pairing a label
 * with a switch. Each switch shows a flag read from the referral state and passes its changes to a
 * callback object built around the view model. ReferralFlagOneCallback serves the interpreter row
 * and ReferralFlagTwoCallback the transportation row. Nothing here stores the toggled value, so a
 * switch shows whatever referralState holds at the next composition.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.ReferralOrderState

class SpecialNeedsColumnContent(
    private val referralState: State<ReferralOrderState>,
    private val viewModel: OrderViewModel,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            val model = viewModel
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Special Needs",
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold
                )
                // Leaves 8 dp between the title and the first switch row.
                Spacer(modifier = Modifier.height(8.dp))
                // A full-width row with SpaceBetween pushes the label to the left edge and the
                // switch to the right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Interpreter Needed")
                    // Because checked comes straight from the state, the switch only moves when
                    // that state changes.
                    Switch(
                        checked = referralState.value.interpreterNeeded,
                        onCheckedChange = ReferralFlagOneCallback(model)
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Transportation Needed")
                    Switch(
                        checked = referralState.value.transportationNeeded,
                        onCheckedChange = ReferralFlagTwoCallback(model)
                    )
                }
            }
        }
    }
}
