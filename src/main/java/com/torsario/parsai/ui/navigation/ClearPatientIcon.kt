package com.torsario.parsai.ui.navigation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ClearPatientIcon {
    @JvmField
    val content: @Composable () -> Unit = @Composable {
        // Unlike the account and sign-out icons, this icon has a content description, so
        // accessibility services can announce it. Its onPrimaryContainer tint is the Material 3
        // colour for content drawn on primaryContainer surfaces.
        Icon(
            Icons.Default.Close,
            contentDescription = "Clear patient context",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}
