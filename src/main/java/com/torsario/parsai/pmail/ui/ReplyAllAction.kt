/*
 * Detail sheet's onReplyAll callback: same as reply, but calls openReply with true as the second
 * argument.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.MailMessage
import com.torsario.parsai.pmail.PMailViewModel

internal class ReplyAllAction(private val viewModel: PMailViewModel, private val message: MailMessage) : () -> Unit {
    override operator fun invoke() {
        viewModel.openReply(message, true)
    }
}
