/*
 * Keeps a reference list and its changed flags so that ReferencesCollapsible can be called again
 * as a no-argument composable.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags

import com.torsario.parsai.cds.CDSEventBase

internal class ReferencesCollapsibleLambda2(private val references: List<CDSEventBase>, private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The lowest bit of changed is set before updateChangedFlags processes the flags.
        ReferencesCollapsible(references, updateChangedFlags(changed or 1))
    }
}
