/*
 * Draws the administer button's row content: a check-circle icon, an 8 dp gap, then a title-styled
 * label whose wording depends on whether a witness is required.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class AdministerButtonLabel(
    private val requiresWitness: Boolean,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // The icon has no content description, so screen readers rely on the text label that
        // follows it.
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = if (requiresWitness) "Administer with Witness" else "Confirm Administration",
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
