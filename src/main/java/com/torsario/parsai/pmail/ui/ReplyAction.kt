/*
 * Detail sheet's onReply callback: each call passes the captured message to openReply with no
 * second argument.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.MailMessage
import com.torsario.parsai.pmail.PMailViewModel

internal class ReplyAction(private val viewModel: PMailViewModel, private val message: MailMessage) : () -> Unit {
    override operator fun invoke() {
        viewModel.openReply(message)
    }
}
