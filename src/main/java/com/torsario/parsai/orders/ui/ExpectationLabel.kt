/*
 * Renders one follow-up expectation as a Text showing its displayName; dropdown menu items use it
 * as their label.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.torsario.parsai.orders.FollowUpExpectation

internal class ExpectationLabel(private val expectation: FollowUpExpectation) {
    @Composable
    operator fun invoke() {
        Text(text = expectation.displayName)
    }
}
