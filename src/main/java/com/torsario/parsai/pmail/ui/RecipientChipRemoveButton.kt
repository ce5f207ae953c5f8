/*
 * Draws the trailing close button for one recipient chip. A click reports the index fixed at
 * construction to onRemoveRecipient.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class RecipientChipRemoveButton(
    private val onRemoveRecipient: (Int) -> Unit,
    private val index: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // RecipientFlowRowContent creates this button inside forEachIndexed, so the index is the
        // recipient's position when it was last composed. The 18.dp size keeps the button small
        // inside the chip.
        IconButton(
            onClick = { onRemoveRecipient(index) },
            modifier = Modifier.size(18.dp),
        ) {
            // With a null contentDescription, accessibility services get no label for this icon.
            Icon(
                Icons.Default.Close,
                contentDescription = null,
            )
        }
    }
}
