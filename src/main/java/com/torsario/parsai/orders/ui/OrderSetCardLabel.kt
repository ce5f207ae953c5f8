/*
 * Supplies an order-set card's label as a composable lambda object. It shows the set's category
 * display name in the small label typography, padded 8dp horizontally and 4dp vertically.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.OrderSet

internal class OrderSetCardLabel(private val orderSet: OrderSet) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            this.orderSet.category.displayName,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
