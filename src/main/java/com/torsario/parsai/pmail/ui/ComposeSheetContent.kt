/*
 * Stores every argument of one ComposeSheet call as a field and replays that same call each time
 * it is invoked with a Composer and change mask. The sheet is therefore redrawn with exactly the
 * state, sending flag and callbacks captured at construction, and nothing is recomputed here.
 */
package com.torsario.parsai.pmail.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.torsario.parsai.pmail.Attachment
import com.torsario.parsai.pmail.ComposeState
import com.torsario.parsai.pmail.MailPriority
import com.torsario.parsai.pmail.MedicalTemplate

/**
 * Restart content of the compose sheet: re-invokes [ComposeSheet] with the captured arguments.
 */
internal class ComposeSheetContent(
    private val state: ComposeState,
    private val isSending: Boolean,
    private val onSubjectChange: (String) -> Unit,
    private val onBodyChange: (String) -> Unit,
    private val onPriorityChange: (MailPriority) -> Unit,
    private val onAddRecipient: (String, String) -> Unit,
    private val onRemoveRecipient: (Int) -> Unit,
    private val onApplyTemplate: (MedicalTemplate) -> Unit,
    private val onAddAttachment: (Uri, String, String, Long) -> Unit,
    private val onRemoveAttachment: (Attachment) -> Unit,
    private val onToggleReadReceipt: () -> Unit,
    private val onSaveDraft: () -> Unit,
    private val onSend: () -> Unit,
    private val onDismiss: () -> Unit,
) : (Composer, Int) -> Unit {

    /**
     * The composer and changed arguments are received but not passed on, so ComposeSheet is
     * entered as an ordinary composable call.
     */
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Fourteen values are passed by position (state, isSending, then twelve callbacks), so
        // their order must match ComposeSheet's parameter list exactly.
        ComposeSheet(
            state,
            isSending,
            onSubjectChange,
            onBodyChange,
            onPriorityChange,
            onAddRecipient,
            onRemoveRecipient,
            onApplyTemplate,
            onAddAttachment,
            onRemoveAttachment,
            onToggleReadReceipt,
            onSaveDraft,
            onSend,
            onDismiss,
        )
    }
}
