package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.PMailViewModel

/**
 * Serves as the detail sheet's dismiss callback; each call runs clearSelectedMessage.
 */
internal class DetailClearSelectionAction(private val viewModel: PMailViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.clearSelectedMessage()
    }
}
