/*
 * Callable that passes an override's reason and notes on, then hides the sub-dialog.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.cds.OverrideReason

internal class OverrideConfirmAction (
    val onOverride: (OverrideReason, String?) -> Unit,
    val showOverrideDialog: MutableState<Boolean>
) : (OverrideReason, String?) -> Unit {
    override fun invoke(
        reason: OverrideReason,
        notes: String?
    ) {
        onOverride.invoke(reason, notes)
        // Runs only after onOverride returns; if that call throws, the flag stays true.
        showOverrideDialog.value = false
    }

}
