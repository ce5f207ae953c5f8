/*
 * Lazy-list item content, passable straight to item() through its LazyItemScope receiver, that
 * renders a QuickActionCard titled "New Patient" with the add-person icon.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.runtime.Composable

internal val EMRScreenLambda6: @Composable LazyItemScope.() -> Unit = {
    QuickActionCard(
        icon = Icons.Default.PersonAdd,
        title = "New Patient",
        onClick = { }
    )
}
