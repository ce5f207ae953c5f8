/*
 * Packages a call to VitalsRecordingDialog, with fixed starting vitals and save and dismiss
 * callbacks, as a no-argument composable function value that a slot can invoke.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable

import com.torsario.parsai.bcma.VitalSigns

@Suppress("unused")
internal class VitalsRecordingDialogScope(
    private val initialVitals: VitalSigns,
    private val onSave: (VitalSigns) -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable @UiComposable () -> Unit {
    @Composable
    override fun invoke() {
        VitalsRecordingDialog(initialVitals, onSave, onDismiss)
    }

}
