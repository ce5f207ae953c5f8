/*
 * Draws the compose screen's top app bar, with a back button wired to onBack and a send button
 * whose click and enabled state depend on the chosen recipient type. Every input is a MutableState
 * shared with the rest of the screen, so the click reads the current subject, body, priority and
 * selections. For patient or staff messages, a click sends through InboxViewModel and then calls
 * onSent.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torsario.parsai.inbox.InboxViewModel
import com.torsario.parsai.inbox.MessagePriority
import com.torsario.parsai.inbox.PatientRecipient
import com.torsario.parsai.inbox.MessageRecipient
import com.torsario.parsai.inbox.RoutingPool

private class ComposeMessageScreenTopBar(
    private val onBack: () -> Unit,
    private val messageType: MutableState<MessageRecipientType>,
    private val selectedPatient: MutableState<PatientRecipient?>,
    private val viewModel: InboxViewModel,
    private val onSent: () -> Unit,
    private val subject: MutableState<String>,
    private val body: MutableState<String>,
    private val priority: MutableState<MessagePriority>,
    private val selectedRecipient: MutableState<Any?>,
    private val selectedPool: MutableState<RoutingPool?>
) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = composeMessageTitle,
            navigationIcon = {
                IconButton(onClick = onBack, content = composeMessageBackIcon)
            },
            actions = {
                TextButton(
                    onClick = {
                        when (messageType.value) {
                            MessageRecipientType.PATIENT -> {
                                // With no patient selected, the let block is skipped, so neither
                                // the send nor onSent runs.
                                selectedPatient.value?.let { patient ->
                                    viewModel.sendToPatient(
                                        patient.patientId,
                                        patient.patientName,
                                        subject.value,
                                        body.value,
                                        priority.value
                                    )
                                    onSent()
                                }
                            }
                            // The selection is held as Any?, and the safe cast lets only a
                            // MessageRecipient through. Any other value skips both the send and
                            // onSent.
                            MessageRecipientType.STAFF -> {
                                (selectedRecipient.value as? MessageRecipient)?.let { rec ->
                                    // Attach the selected patient, if any, to the staff message
                                    val patient = selectedPatient.value
                                    // The patient fields go as null when no patient is chosen. For
                                    // example, a staff message with no patient passes patientId =
                                    // null and patientName = null.
                                    viewModel.sendToStaff(
                                        rec.recipientId,
                                        rec.recipientName,
                                        subject.value,
                                        body.value,
                                        priority.value,
                                        patientId = patient?.patientId,
                                        patientName = patient?.patientName
                                    )
                                    onSent()
                                }
                            }
                            MessageRecipientType.POOL -> {
                                selectedPool.value?.let {
                                    onSent()
                                }
                            }
                        }
                    },
                    enabled = subject.value.isNotBlank() && body.value.isNotBlank() && when (messageType.value) {
                        // For example, subject "Lab results" with body "  " disables the button
                        // whatever the selection, because isNotBlank is false for whitespace. With
                        // both filled in, PATIENT enables the button only once a patient is
                        // chosen.
                        MessageRecipientType.PATIENT -> selectedPatient.value != null
                        MessageRecipientType.STAFF -> selectedRecipient.value != null
                        MessageRecipientType.POOL -> selectedPool.value != null
                    },
                    content = composeMessageSendLabel
                )
            }
        )
    }
}
