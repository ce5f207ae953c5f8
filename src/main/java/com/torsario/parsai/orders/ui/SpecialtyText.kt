/*
 * Plain Text composable showing the given specialty string with default styling.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class SpecialtyText(
    private val specialty: String
) {

    @Composable
    operator fun invoke() {
        Text(specialty)
    }
}
