/*
 * Holds the arguments of one BatchSignDialog call so that Content can repeat exactly that call,
 * passing the callbacks along as the same objects.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.Composable

/**
 * Runs [BatchSignDialog] again with the same arguments when its scope is recomposed.
 */
internal class BatchSignDialogLambda4(
    private val orderCount: Int,
    private val isLoading: Boolean,
    private val signedCount: Int,
    private val error: String?,
    private val onDismiss: () -> Unit,
    private val onSign: (String) -> Unit,
) {
    @Suppress("FunctionNaming")
    @Composable
    fun Content() {
        // Arguments are passed by name, so the order of the constructor fields does not have to
        // match the dialog's parameters.
        BatchSignDialog(
            orderCount = orderCount,
            isLoading = isLoading,
            signedCount = signedCount,
            error = error,
            onDismiss = onDismiss,
            onSign = onSign
        )
    }
}
