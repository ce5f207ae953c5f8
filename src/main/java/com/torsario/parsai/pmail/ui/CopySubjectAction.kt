/*
 * Menu action that copies the message subject and body to the clipboard and then closes the more
 * menu.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.torsario.parsai.pmail.MailMessage

internal class CopySubjectAction(
    private val clipboardManager: ClipboardManager,
    private val message: MailMessage,
    private val showMoreMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The copied text is "Subject: " plus the subject, a blank line, then the body; for
        // example, subject "Hi" and body "Text" give "Subject: Hi\n\nText".
        clipboardManager.setText(
            AnnotatedString(
                "Subject: ${message.subject}\n\n" +
                    message.body
            )
        )
        showMoreMenu.value = false
    }
}
