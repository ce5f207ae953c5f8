/*
 * Draws a white status label for a medication card, and its wording depends only on the isLate
 * flag fixed at construction.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class MedicationCardLateLambda(private val isLate: Boolean) {
    @Composable
    operator fun invoke(): Unit {
        // A true flag shows LATE and false shows DUE, and nothing else selects the text.
        val statusText = if (isLate) "LATE" else "DUE"

        Text(text = statusText, modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp), color = Color.White, style = MaterialTheme.typography.labelSmall)
    }
}
