/*
 * No-argument callback; every call asks the view model to saveDraft.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.PMailViewModel

internal class SaveDraftAction(private val viewModel: PMailViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.saveDraft()
    }
}
