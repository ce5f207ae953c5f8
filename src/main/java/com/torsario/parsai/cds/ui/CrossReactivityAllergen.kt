/*
 * Shows an allergen's English name as a small red semibold label with 8dp padding.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.ValueBase

class CrossReactivityAllergen(allergen: ValueBase?) {
    private val allergen: ValueBase? = allergen

    @Composable
    fun invoke() {
        // Throws NullPointerException when no allergen was given; after this line the private val
        // smart-casts to non-null, so nameEn needs no safe call.
        allergen!!
        Text(
            text = allergen.nameEn,
            modifier = Modifier
                .padding(8.dp),
            color = Color(0xFFC0392B),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
