/*
 * Binds onOverride to the fixed BARCODE_NOT_SCANNING reason, so invoke takes no argument.
 */
package com.torsario.parsai.bcma.ui

import com.torsario.parsai.bcma.OverrideReason

private class ErrorStateContentOverrideLambda(private val onOverride: (OverrideReason) -> Unit) {
    private fun invoke(): Unit {
        onOverride.invoke(OverrideReason.BARCODE_NOT_SCANNING)
    }
}
