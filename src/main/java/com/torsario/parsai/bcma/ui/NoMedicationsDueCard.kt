package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Holds no layout of its own: the empty-state body comes from NoMedicationsDueContent. The Card fill is the
 * same green at 10% alpha, so changing one color means changing both.
 */
internal object NoMedicationsDueCard {
    val content: @Composable LazyItemScope.() -> Unit = @Composable {
        // copy keeps the RGB of 0xFF4CAF50 and sets alpha to 0.1f, about 26 of 255, so the list
        // background shows through the card.
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = Color(0xFF4CAF50).copy(alpha = 0.1f)),
            content = NoMedicationsDueContent.content
        )
    }
}
