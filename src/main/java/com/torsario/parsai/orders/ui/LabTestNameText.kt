/*
 * Renders the lab test's name as a single plain text element.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.torsario.parsai.orders.LabTest

class LabTestNameText(private val test: LabTest) {
    @Composable
    operator fun invoke() {
        Text(text = test.name)
    }
}
