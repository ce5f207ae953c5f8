/*
 * Wraps the contrast section in a full-width Material card shaped as a lazy-list item; the imaging
 * state, view model and warning-dialog flag pass through unchanged to ContrastSectionContent.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.torsario.parsai.orders.ImagingOrderState
import com.torsario.parsai.orders.OrderViewModel

internal class ContrastCardContent(
    private val imagingState: State<ImagingOrderState>,
    private val viewModel: OrderViewModel,
    private val showContrastWarningDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // Card's content lambda has a ColumnScope receiver, which is what ContrastSectionContent
        // is invoked with through (this); a new section object is built on each recomposition.
        Card(
            modifier =
                Modifier
                    .fillMaxWidth(),
            content = {
                ContrastSectionContent(
                    imagingState = imagingState,
                    viewModel = viewModel,
                    showContrastWarningDialog = showContrastWarningDialog,
                )(this) },
        )
    }
}
