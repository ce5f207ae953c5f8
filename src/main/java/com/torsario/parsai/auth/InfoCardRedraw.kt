/*
 * Captures an icon, title and description and forwards them unchanged to InfoCard each time it is
 * invoked in composition.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

internal class InfoCardRedraw(private val icon: androidx.compose.ui.graphics.vector.ImageVector, private val title: String, private val description: String) {
    @Composable
    operator fun invoke() {
        InfoCard(icon, title, description)
    }
}
