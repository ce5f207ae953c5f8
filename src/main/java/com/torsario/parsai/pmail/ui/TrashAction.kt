/*
 * Detail sheet's onDelete callback: each call hands the captured message to the view model's
 * moveToTrash.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.MailMessage
import com.torsario.parsai.pmail.PMailViewModel

internal class TrashAction(private val viewModel: PMailViewModel, private val message: MailMessage) : () -> Unit {
    override operator fun invoke() {
        viewModel.moveToTrash(message)
    }
}
