/*
 * Runs a care-team chat for the signed-in member. On launch it connects the chat view model and,
 * when a patient is given, waits for a connected state, creates that patient's room if the room
 * list lacks one, then selects it. The screen draws the current room's patient banner,
 * participants and messages from messagesState. Two local flags toggle a members sheet and a
 * handoff dialog, and a handoff sends a HIGH-priority message.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsario.parsai.auth.AuthUserInfo
import com.torsario.parsai.auth.AuthViewModel
import com.torsario.parsai.chat.ChatRepository
import com.torsario.parsai.chat.ChatRoom
import com.torsario.parsai.chat.ChatViewModel
import com.torsario.parsai.chat.MessagePriority
import com.torsario.parsai.chat.PatientContext
import com.torsario.parsai.chat.messageId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/** Connects the chat as the signed-in member, named by first and last name (else the user name), in the first role. */
internal fun ChatViewModel.initialize(user: AuthUserInfo) =
    initialize(user.id, listOfNotNull(user.firstName, user.lastName).joinToString(" ").ifEmpty { user.username }, user.roles.firstOrNull().orEmpty())

@Composable
fun CareTeamChatScreen(
    viewModel: ChatViewModel = viewModel(),
    onBackClick: () -> Unit,
    onPatientDetailsClick: (PatientContext) -> Unit,
    onAddMemberClick: () -> Unit,
    // The signed-in member whose chat this is, and the patient whose care-team room opens.
    user: AuthUserInfo? = hiltViewModel<AuthViewModel>().getCurrentUser(),
    teamPatient: PatientContext? = null
) {
    // Keyed on user and teamPatient, so a change in either cancels the running block and starts it
    // again; with both null it does nothing.
    LaunchedEffect(user, teamPatient) {
        user?.let { viewModel.initialize(it) }
        teamPatient?.let { context ->
            viewModel.uiState.first { it.connectionState == ChatRepository.ConnectionState.CONNECTED }
            // A room belongs to the patient when its patientContext has the same patientId; rooms
            // with no patientContext never match.
            val ofPatient = { rooms: List<ChatRoom> -> rooms.firstOrNull { it.patientContext?.patientId == context.patientId } }
            // The room is created, with no extra members, only when the listed rooms hold none for
            // this patient. The lookup runs after the connected state is seen, so it checks the
            // room list at that moment.
            if (ofPatient(viewModel.roomsState.value.rooms) == null) viewModel.createCareTeamChat(context, emptyList())
            // The room is opened once the room list holds it.
            viewModel.selectRoom(viewModel.roomsState.mapNotNull { ofPatient(it.rooms) }.first().roomId)
        }
    }
    // Everything below reads this state, and a null currentRoom hides the banner and member strip
    // and leaves the dialogs with no participants.
    val state by viewModel.messagesState.collectAsState()
    // These flags survive recomposition through remember, but they are not saved across a
    // configuration change.
    var showMembersSheet by remember { mutableStateOf(false) }
    var showHandoffDialog by remember { mutableStateOf(false) }
    val room = state.currentRoom
    val patient = room?.patientContext

    Scaffold(
        topBar = { CareTeamTopBar(patient, onBackClick, { showMembersSheet = true }, room, { showHandoffDialog = true })() }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            patient?.let {
                PatientInfoBanner(it, onClick = { onPatientDetailsClick(it) })
            }
            room?.let { TeamMemberStrip(it.participants) {} }
            HorizontalDivider()
            // weight(1f) gives the message list the height left over after the banner, strip and
            // divider.
            Box(modifier = Modifier.weight(1f).fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                // لیست پیام‌ها برای CareTeam
                LazyColumn(Modifier.fillMaxSize()) {
                    // Keying by messageId ties each item to its message as the list changes, and
                    // LazyColumn rejects duplicate keys. A message counts as the member's own when
                    // its senderId equals the user's id, so none do when user is null.
                    items(state.messages, key = { it.messageId }) { message ->
                        MessageBubble(message, message.senderId == user?.id, true, { viewModel.setReplyTo(message) },
                            { viewModel.deleteMessage(message.messageId) }, {}, {}, onPatientDetailsClick)
                    }
                }
            }
        }
    }

    if (showMembersSheet) {
        // Dismissing and adding both close the sheet; adding then also calls onAddMemberClick.
        TeamMembersSheet(room?.participants ?: emptyList(), { showMembersSheet = false }, { showMembersSheet = false; onAddMemberClick() }) {}
    }

    if (showHandoffDialog) {
        HandoffDialog(patient, room?.participants ?: emptyList(), {
            showHandoffDialog = false
        }, { note, recipients ->
            // The chosen members are named in the message, e.g. "HANDOFF to Dr. Ana Ng: ..."
            val names = room?.participants.orEmpty().filter { it.userId in recipients }.joinToString { it.displayName }
            viewModel.sendMessage(if (names.isEmpty()) "HANDOFF: $note" else "HANDOFF to $names: $note", priority = MessagePriority.HIGH, patientContext = patient)
            showHandoffDialog = false
        })
    }
}
