/*
 * Keeps a reference and its changed flags so that ReferenceCard can be called again later as a
 * no-argument composable.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags

import com.torsario.parsai.cds.CDSEventBase

internal class ReferenceCardLambda2(private val reference: CDSEventBase, private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The lowest bit of changed is set before updateChangedFlags adjusts the flags for this
        // repeated call.
        ReferenceCard(reference, updateChangedFlags(changed or 1))
    }
}
