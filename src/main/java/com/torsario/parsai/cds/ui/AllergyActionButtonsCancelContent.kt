/*
 * Fills a cancel button with a close icon, an 8 dp gap and a label; the label wording is the only
 * part that depends on hasAlternatives.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Cancel button content.
 */
internal class AllergyActionButtonsCancelContent(
        private val hasAlternatives: Boolean,
) {
    @Composable
    operator fun invoke(p1: RowScope) {
        // No content description, so accessibility services skip the icon and read the label text
        // beside it.
        Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // For example, hasAlternatives true shows "Cancel & Select Alternative", and false shows
        // "Cancel Order".
        Text(
                text = if (hasAlternatives) "Cancel & Select Alternative" else "Cancel Order",
        )

    }
}
