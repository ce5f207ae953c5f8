/*
 * Renders the confirm button for a new order set. On click it builds an OrderSet from the current
 * name, description, category and share-with-team states plus fixed values, passes it to onCreate,
 * then calls onDismiss.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torsario.parsai.orders.OrderSet
import com.torsario.parsai.orders.OrderSetCategory

internal class CreateOrderSetButton(
    private val onCreate: (OrderSet) -> Unit,
    private val onDismiss: () -> Unit,
    private val name: MutableState<String>,
    private val description: MutableState<String>,
    private val selectedCategory: MutableState<OrderSetCategory>,
    private val shareWithTeam: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Button(
            onClick = {
                onCreate(
                    OrderSet(
                        name.value,
                        description.value,
                        selectedCategory.value,
                        null, null, null, null,
                        true,
                        shareWithTeam.value,
                        0x1f1
                    )
                )
                onDismiss()
            },
            enabled = name.value.isNotBlank(),
            content = { CreateOrderSetLabel(this) }
        )
    }
}
