/*
 * Callable filter handler: hands the chosen filter to the view model, then closes the filter
 * dialog by setting its shared visibility state to false.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.inbox.InboxViewModel

class ApplyFilter(
    private val viewModel: InboxViewModel,
    private val showFilterDialog: MutableState<Boolean>,
) : (com.torsario.parsai.inbox.InboxFilter) -> Unit {
    override fun invoke(filter: com.torsario.parsai.inbox.InboxFilter) {
        viewModel.setFilter(filter)
        showFilterDialog.value = false
    }
}
