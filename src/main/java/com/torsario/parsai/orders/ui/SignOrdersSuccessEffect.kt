/*
 * Runs as a suspend block that takes a CoroutineScope and acts only when the observed signature
 * state reports success. Otherwise it returns without writing anything.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.SignatureState
import kotlinx.coroutines.CoroutineScope

// After a successful signature, clears the selection, closes both sign dialogs
// and resets the view model's success flags.
internal class SignOrdersSuccessEffect(
    private val viewModel: OrderViewModel,
    private val signatureState: State<SignatureState>,
    private val selectedOrders: MutableState<Set<String>>,
    private val showSignDialog: MutableState<Boolean>,
    private val showBatchSignDialog: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (signatureState.value.signatureSuccess) {
            selectedOrders.value = emptySet()
            showSignDialog.value = false
            showBatchSignDialog.value = false
            // Runs after the local resets, so the selection is already empty and both dialogs are
            // already closed before the view model is told.
            viewModel.clearSuccessFlags()
        }
    }
}
