/*
 * Renders the test's code as one text line prefixed with "CPT: ".
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.torsario.parsai.orders.LabTest

class LabTestCptText(private val test: LabTest) {
    @Composable
    operator fun invoke() {
        Text(text = "CPT: ${test.code}")
    }
}
