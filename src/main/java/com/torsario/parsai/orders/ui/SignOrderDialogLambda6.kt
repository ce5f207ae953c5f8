package com.torsario.parsai.orders.ui

import androidx.compose.runtime.Composable

// Shows SignOrderDialog again with the same arguments.
internal class SignOrderDialogLambda6(
    private val orderSummary: String,
    private val patientName: String,
    private val isCoSign: Boolean,
    private val isLoading: Boolean,
    private val error: String?,
    private val onDismiss: () -> Unit,
    private val onSignWithPassword: (String) -> Unit,
    private val onSignWithBiometric: () -> Unit
) {
    /**
     * Recomposes the dialog from the captured values, so it shows whatever was captured rather
     * than any newer error or loading value.
     */
    @Composable
    operator fun invoke() {
        SignOrderDialog(
            orderSummary,
            patientName,
            isCoSign,
            isLoading,
            error,
            onDismiss,
            onSignWithPassword,
            onSignWithBiometric
        )
    }
}
