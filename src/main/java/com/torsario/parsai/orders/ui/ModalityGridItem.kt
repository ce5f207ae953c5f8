package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.orders.ImagingOrderState
import com.torsario.parsai.orders.OrderViewModel
import listeners.ComposableSlot3

/**
 * Item composable for selecting imaging modality.
 *
 */
private class ModalityGridItem(
    private val imagingState: State<ImagingOrderState>,
    private val viewModel: OrderViewModel
) : ComposableSlot3 {
    /**
     * Reads imagingState.value during composition, so the grid recomposes whenever the imaging
     * order state changes and always shows the current modality.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
    modalitySelectionGrid(
        selectedModality = imagingState.value.modality,
        onModalitySelected = viewModel::setModalityCallback
    )
    }
}
