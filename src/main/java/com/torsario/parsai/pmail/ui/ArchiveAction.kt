/*
 * Binds one message to a no-argument callback; each call passes that same message to
 * archiveMessage.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.MailMessage
import com.torsario.parsai.pmail.PMailViewModel

internal class ArchiveAction(private val viewModel: PMailViewModel, private val message: MailMessage) : () -> Unit {
    override operator fun invoke() {
        viewModel.archiveMessage(message)
    }
}
