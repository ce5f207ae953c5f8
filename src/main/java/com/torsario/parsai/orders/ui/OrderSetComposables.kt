/*
 * Builds the Compose dialogs and cards for order sets: a create dialog, a detail dialog that lets
 * the user untick items before confirming, a clickable summary card and a small icon-and-count
 * chip. Each dialog keeps its editable state in remembered MutableState holders and passes the
 * holders themselves to the content and button builders. Writes made by the content are then read
 * by the confirm action within the same dialog. The detail dialog rebuilds a trimmed OrderSet from
 * the original and hands it to the caller's confirm callback.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.OrderSet
import com.torsario.parsai.orders.OrderSetCategory

// ═══════════════════════════════════════════════════════════════════════════════
// ORDER SET CARD & DIALOG COMPOSABLES
// ═══════════════════════════════════════════════════════════════════════════════

object OrderSetComposables {

    /** Create new order set dialog. */
    @Composable
    fun createOrderSetDialog(
        onDismiss: () -> Unit,
        onCreate: (OrderSet) -> Unit,
    ) {
        // The holders are passed as MutableState objects, not their values, so the content builder
        // can change them and the confirm button sees the change. They start empty, with category
        // CUSTOM and sharing off, and are reset only when the dialog leaves composition.
        val name = remember { mutableStateOf("") }
        val description = remember { mutableStateOf("") }
        val category = remember { mutableStateOf(OrderSetCategory.CUSTOM) }
        val shared = remember { mutableStateOf(false) }

        // The title is fixed text; dismissing from outside and the cancel button are both wired to
        // onDismiss.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text("Create Order Set") },
            text = { CreateOrderSetDialogContent(name, description, category, shared)() },
            confirmButton = {
                CreateOrderSetButton(onCreate, onDismiss, name, description, category, shared)()
            },
            dismissButton = { CreateOrderSetCancelButton(onDismiss)() },
        )
    }

    /** Order set detail dialog. */
    @Composable
    fun orderSetDetailDialog(
        orderSet: OrderSet,
        onDismiss: () -> Unit,
        onConfirm: (OrderSet) -> Unit,
    ) {
        // Override states
        val labOverrides = remember { mutableStateOf(orderSet.labOrders.map { it.code }.toSet()) }
        // Labs are tracked by code, but imaging and referrals by list position, and every item
        // starts selected. With three imaging orders the set is {0, 1, 2}; unticking the second
        // leaves {0, 2}.
        val imagingOverrides = remember { mutableStateOf((orderSet.imagingOrders.indices).toSet()) }
        // Because labs are matched by code, two lab orders sharing a code stay in or drop out
        // together, while referrals are matched one by one.
        val referralOverrides = remember { mutableStateOf((orderSet.referrals.indices).toSet()) }

        // The dialog title is the set's own name.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(orderSet.name) },
            text = {
                OrderSetDetailContent(orderSet, labOverrides, imagingOverrides, referralOverrides)()
            },
            // The set is confirmed with only the items still ticked
            confirmButton = {
                OrderSetDetailDialogLambda1({
                    // Arguments are positional and must follow the OrderSet constructor order.
                    // Only labs, imaging and referrals are filtered; diagnoses, medications and
                    // the usage fields are copied unchanged.
                    onConfirm(OrderSet(
                        orderSet.id, orderSet.name, orderSet.description, orderSet.category, orderSet.diagnoses,
                        orderSet.labOrders.filter { it.code in labOverrides.value },
                        orderSet.imagingOrders.filterIndexed { i, _ -> i in imagingOverrides.value },
                        orderSet.referrals.filterIndexed { i, _ -> i in referralOverrides.value },
                        orderSet.medications, orderSet.isCustom, orderSet.createdBy, orderSet.sharedWithTeam, orderSet.usageCount, orderSet.lastUsed
                    ))
                })()
            },
            dismissButton = { OrderSetDetailDialogLambda2(onDismiss)() },
        )
    }

    /** Order set card. */
    @Composable
    fun orderSetCard(
        orderSet: OrderSet,
        onClick: () -> Unit,
    ) {
        // The whole card is the click target and spans the available width.
        Card(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        ) {
            // The card's content scope is passed as the receiver to the builder.
            OrderSetCardLambda1(orderSet)(this)
        }
    }

    /** Order set content chip. */
    @Composable
    fun orderSetContentChip(icon: ImageVector, count: Int, label: String, tint: Color) {
        // Icon, gap and text sit on one row, centred vertically.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // The icon has no content description, so only the text below describes the chip.
            Icon(icon, null, Modifier.size(16.dp), tint = tint)
            Spacer(Modifier.width(4.dp))
            // The count is joined to the label as given, so count 3 and label "labs" shows "3
            // labs", with no plural handling.
            Text("$count $label", style = MaterialTheme.typography.labelSmall)
        }
    }
}
