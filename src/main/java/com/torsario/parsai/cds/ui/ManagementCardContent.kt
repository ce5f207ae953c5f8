/*
 * Holds a management text and an interaction severity so the caller can draw ManagementCard later
 * by calling the object as a composable.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.InteractionSeverity

/**
 * Both values are fixed at construction, so every call draws the same card.
 */
class ManagementCardContent(private val management: String, private val severity: InteractionSeverity) {
    @Composable
    operator fun invoke() {
        ManagementCard(management, severity)
    }
}
