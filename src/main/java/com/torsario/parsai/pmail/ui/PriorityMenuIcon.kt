/*
 * Draws the flag icon for the priority button, tinted with the colour of the compose state's
 * current priority.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.torsario.parsai.pmail.ComposeState

internal class PriorityMenuIcon(
    private val state: ComposeState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The priority's colour goes straight into the Compose Color constructor, so it must
        // already be a packed ARGB value.
        Icon(
            imageVector = Icons.Default.Flag,
            contentDescription = "Priority",
            tint = Color(state.priority.color)
        )
    }
}
