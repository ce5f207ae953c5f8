package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.OrderViewModel

/**
 * Lazy list item that shows the lab panel chips in a LazyRow
 */
class LazyRowLambda(private val viewModel: OrderViewModel) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // Chips scroll horizontally with 8 dp between them.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = LazyRowContentImpl(viewModel)
        )
    }
}
