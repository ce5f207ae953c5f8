package com.torsario.parsai.bcma.ui

// Default back callback that does nothing.
object PatientMarNoOpBack : () -> Unit {
    /**
     * Ignores the call, so back presses do nothing.
     */
    override fun invoke() {}
}
