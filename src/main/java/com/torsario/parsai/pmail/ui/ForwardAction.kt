/*
 * Detail sheet's onForward callback: each call passes the message captured at construction to
 * openForward.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.MailMessage
import com.torsario.parsai.pmail.PMailViewModel

internal class ForwardAction(private val viewModel: PMailViewModel, private val message: MailMessage) : () -> Unit {
    override operator fun invoke() {
        viewModel.openForward(message)
    }
}
