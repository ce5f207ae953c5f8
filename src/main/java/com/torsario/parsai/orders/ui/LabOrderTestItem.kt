/*
 * Renders one selected lab test as a card in a lazy list row, finding the test by index in the
 * list it was given.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import com.torsario.parsai.orders.LabTest
import com.torsario.parsai.orders.OrderViewModel

class LabOrderTestItem(
    private val items: List<*>,
    private val viewModel: OrderViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The list must hold LabTest values: any other element makes this cast throw, as does an
        // index outside the list.
        val test = items[index] as LabTest
        Card { TestListItem(test, viewModel) }
    }
}
