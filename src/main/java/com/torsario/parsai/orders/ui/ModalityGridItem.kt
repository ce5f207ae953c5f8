/*
 * Renders the modality selection grid for one lazy-list item, marking the modality held in the
 * imaging state and sending taps to the view model's selectModality.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.torsario.parsai.orders.ImagingOrderState
import com.torsario.parsai.orders.OrderViewModel

/**
 * Item composable for selecting imaging modality.
 *
 */
internal class ModalityGridItem(
    private val imagingState: State<ImagingOrderState>,
    private val viewModel: OrderViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
    // The method reference passes each chosen modality straight to the view model.
    modalitySelectionGrid(
        selectedModality = imagingState.value.modality,
        onModalitySelected = viewModel::selectModality
    )
    }
}
