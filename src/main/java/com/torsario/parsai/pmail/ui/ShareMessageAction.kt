/*
 * Share action that sends the message subject and body as plain text through the system chooser
 * and then closes the more menu.
 */
package com.torsario.parsai.pmail.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.torsario.parsai.pmail.MailMessage

internal class ShareMessageAction(
    private val context: Context,
    private val message: MailMessage,
    private val showMoreMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The subject goes in EXTRA_SUBJECT and the body in EXTRA_TEXT, so receiving apps that
        // ignore the subject still get the body.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, message.subject)
            putExtra(Intent.EXTRA_TEXT, message.body)
        }
        // Wrapping the intent in a chooser titled "Share message" makes the user pick a target app
        // each time.
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                "Share message"
            )
        )
        // The menu flag is cleared only after startActivity returns; if that call throws, the menu
        // stays open.
        showMoreMenu.value = false
    }
}
