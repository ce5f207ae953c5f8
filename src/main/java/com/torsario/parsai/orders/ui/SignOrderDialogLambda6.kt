package com.torsario.parsai.orders.ui

import androidx.compose.runtime.Composable

// Shows SignOrderDialog again with the same arguments.
internal class SignOrderDialogLambda6(
    private val orderId: String,
    private val patientName: String,
    private val isCritical: Boolean,
    private val isSigning: Boolean,
    private val proposedText: String,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
    private val onEdit: () -> Unit
) {
    /**
     * Recomposes the dialog from the captured values, so it shows whatever was captured rather
     * than any newer text or signing value.
     */
    @Composable
    operator fun invoke() {
        SignOrderDialog(
            orderId,
            patientName,
            isCritical,
            isSigning,
            proposedText,
            onDismiss,
            onConfirm,
            onEdit
        )
    }
}
