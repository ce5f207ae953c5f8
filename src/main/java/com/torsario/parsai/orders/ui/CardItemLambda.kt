/*
 * Wraps the filtered lab test list in a single Material Card. The card's column scope goes to
 * CardContentLambdaImpl, which draws the rows and their selection toggles.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.orders.LabOrderState
import com.torsario.parsai.orders.LabTest
import com.torsario.parsai.orders.OrderViewModel

/**
 * Lazy list item that shows the filtered lab tests inside a Card
 */
class CardItemLambdaImpl(private val filteredTests: List<LabTest>, private val labState: State<LabOrderState>, private val viewModel: OrderViewModel) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        Card {
            // The list, state and view model are passed through unchanged.
            CardContentLambdaImpl(filteredTests, labState, viewModel)(this)
        }
    }
}
