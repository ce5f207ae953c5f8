/*
 * One-argument callback that forwards each chosen MailPriority unchanged to the view model's
 * updatePriority, one call per invocation.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.MailPriority
import com.torsario.parsai.pmail.PMailViewModel

internal class UpdatePriorityHandler(private val viewModel: PMailViewModel) : (MailPriority) -> Unit {
    override operator fun invoke(priority: MailPriority) {
        viewModel.updatePriority(priority)
    }
}
