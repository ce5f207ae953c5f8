/*
 * Holds an icon, title and description and, when invoked inside composition, passes them unchanged
 * to BenefitItem.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

internal class BenefitItemRedraw(private val icon: androidx.compose.ui.graphics.vector.ImageVector, private val title: String, private val description: String) {
    @Composable
    operator fun invoke() {
        BenefitItem(icon, title, description)
    }
}
