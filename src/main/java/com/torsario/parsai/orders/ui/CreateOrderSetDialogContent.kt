/*
 * Lays out the body of the create-order-set dialog as a column of a name field, a multi-line
 * description, a category dropdown, a share-with-team switch and a hint. Every field value lives
 * in a MutableState supplied by the caller. Each input writes straight back into its state, so the
 * caller reads the entered values from the same objects. The dropdown's open flag is the only
 * state created here.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.OrderSetCategory

@OptIn(ExperimentalMaterial3Api::class)
internal class CreateOrderSetDialogContent(
    private val name: MutableState<String>,
    private val description: MutableState<String>,
    private val selectedCategory: MutableState<OrderSetCategory>,
    private val shareWithTeam: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Name") },
                singleLine = true
            )
            OutlinedTextField(
                value = description.value,
                onValueChange = { description.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Description") },
                minLines = 2
            )
            // Without remember, every recomposition would recreate this flag as false and close
            // the menu.
            val expanded = remember { mutableStateOf(false) }
            // This object holds only references to the two states, so the selection and open flag
            // stay shared with the dropdown even though the object is rebuilt on each
            // recomposition.
            val composableLambda = CategoryDropdownContent(selectedCategory, expanded)
            ExposedDropdownMenuBox(
                expanded = expanded.value,
                onExpandedChange = { expanded.value = it },
                content = { composableLambda(this) }
            )
            // SpaceBetween puts the label at the start and the switch at the far end of the row.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Share with team")
                Switch(
                    checked = shareWithTeam.value,
                    onCheckedChange = remember { ShareWithTeamChanged(shareWithTeam) }
                )
            }
            Text(
                "You can add orders to this set after creation.",
                color = Color.Gray,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
