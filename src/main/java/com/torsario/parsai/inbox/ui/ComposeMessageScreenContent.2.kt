/*
 * Builds the scrollable compose-message form as a composable function value that takes padding.
 * All form state lives in MutableState holders passed in from outside, so the caller owns the
 * state and every row reads and writes those same holders. Reading messageType.value inside invoke
 * ties the list to the type, so changing the type recomposes it and adds or drops rows. STAFF
 * shows every row, POOL hides only the patient row, and PATIENT hides both the patient and on-call
 * rows.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.torsario.parsai.inbox.MessagePriority
import com.torsario.parsai.inbox.PatientRecipient
import com.torsario.parsai.inbox.RoutingPool

/**
 * Content for ComposeMessageScreen.
 * Contains the lazy list content: message type, recipient selector, patient selector, on-call toggle, subject,
 * priority, body, and quick phrases.
 */
class ComposeMessageScreenContent(
    private val messageType: MutableState<MessageRecipientType>,
    private val selectedRecipient: MutableState<Any?>,
    private val selectedPatient: MutableState<PatientRecipient?>,
    private val selectedPool: MutableState<RoutingPool?>,
    private val showRecipientSearch: MutableState<Boolean>,
    private val showPatientSearch: MutableState<Boolean>,
    private val isOnCall: MutableState<Boolean>,
    private val subjectSuggestions: List<String>,
    private val subject: MutableState<String>,
    private val priority: MutableState<MessagePriority>,
    private val showPriorityDialog: MutableState<Boolean>,
    private val body: MutableState<String>,
    private val showTemplateDialog: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The padding passed in is applied after fillMaxSize, so the list fills the space that is
        // left and its content is inset by that padding.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // Message Type Selector
            item {
                // Type and recipient rows share the messageType holder, so a type change made here
                // is seen by the recipient row in the same recomposition.
                MessageTypeItem(
                    messageType = messageType,
                )
            }

            // Recipient Selector
            item {
                RecipientItem(
                    messageType = messageType,
                    selectedRecipient = selectedRecipient,
                    selectedPatient = selectedPatient,
                    selectedPool = selectedPool,
                    showRecipientSearch = showRecipientSearch,
                )
            }

            // Patient Selector (STAFF type only)
            if (messageType.value == MessageRecipientType.STAFF) {
                // Hiding this row for other types does not clear selectedPatient, so an earlier
                // pick stays in the state holder.
                item {
                    PatientItem(
                        selectedPatient = selectedPatient,
                        showPatientSearch = showPatientSearch,
                    )
                }
            }

            // On-Call toggle (hidden for patient messages)
            if (messageType.value != MessageRecipientType.PATIENT) {
                // Shown for STAFF and POOL, so isOnCall keeps whatever value it had while a
                // PATIENT message is being composed.
                item {
                    OnCallItem(
                        isOnCall = isOnCall,
                    )
                }
            }

            // Subject
            item {
                // The suggestions are a plain list rather than state, so new suggestions reach
                // this row only when a new content object is built.
                SubjectItem(
                    subjectSuggestions = subjectSuggestions,
                    subject = subject,
                )
            }

            // Priority
            item {
                PriorityItem(
                    priority = priority,
                    showPriorityDialog = showPriorityDialog,
                )
            }

            // Message Body
            item {
                BodyItem(
                    body = body,
                    showTemplateDialog = showTemplateDialog,
                )
            }

            // Quick Phrases
            item {
                // remember without keys keeps one lambda for the life of this item. It still sees
                // current text because it reads body.value each time it runs.
                QuickPhrasesSection(
                    onPhraseSelect = remember {
                        { phrase: String ->
                            body.value = if (body.value.isNotEmpty()) {
                                "${body.value}\n\n$phrase"
                            } else {
                                // An empty body takes the phrase as is, with no leading blank
                                // lines. Otherwise a blank line separates the texts, so "Hi" plus
                                // "Thanks" gives "Hi\n\nThanks".
                                phrase
                            }
                        }
                    },
                )
            }
        }
    }
}
