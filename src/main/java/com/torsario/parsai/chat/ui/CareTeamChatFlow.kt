package com.torsario.parsai.chat.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.auth.AuthUserInfo
import com.torsario.parsai.auth.AuthViewModel
import com.torsario.parsai.chat.ChatViewModel
import com.torsario.parsai.chat.PatientContext

/**
 * Care Team Chat: the room list and the screens it opens, all on one view model. A room with a
 * patient, and the selected patient's card on the list, open the patient's care-team room.
 */
@Composable
fun CareTeamChatFlow(
    viewModel: ChatViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onPatientDetailsClick: (PatientContext) -> Unit,
    onAddMemberClick: () -> Unit,
    teamPatient: PatientContext? = null,
    user: AuthUserInfo? = hiltViewModel<AuthViewModel>().getCurrentUser()
) {
    // Any key other than the five handled ones shows the room list.
    var screen by remember { mutableStateOf("list") }
    // remember keeps the first teamPatient, so a later change of the argument leaves patient as it
    // was.
    var patient by remember { mutableStateOf(teamPatient) }
    val toList = { screen = "list" }
    // On the list, back leaves the flow. On any other screen it returns to the list.
    BackHandler { if (screen == "list") onBackClick() else toList() }
    // Opening a contact asks the view model for a direct chat before the room screen shows. A room
    // with a patient opens the patient screen, and any other room is selected first.
    when (screen) {
        "room" -> ChatRoomScreen(viewModel, onBackClick = toList, user = user)
        "patient" -> CareTeamChatScreen(viewModel, onBackClick = toList, onPatientDetailsClick = onPatientDetailsClick, onAddMemberClick = onAddMemberClick, user = user, teamPatient = patient)
        "new" -> NewChatScreen(viewModel, onRoomCreated = { screen = "room" }, onBackClick = toList)
        "contacts" -> ContactsScreen(viewModel, onContactClick = { viewModel.createDirectChat(it.userId); screen = "room" }, onBackClick = toList)
        "oncall" -> OnCallScreen(viewModel, onBackClick = toList)
        else -> ChatListScreen(
            viewModel,
            onRoomClick = { room ->
                patient = room.patientContext
                if (patient != null) screen = "patient" else { viewModel.selectRoom(room.roomId); screen = "room" }
            },
            onNewChatClick = { screen = "new" },
            onContactsClick = { screen = "contacts" },
            onOnCallClick = { screen = "oncall" },
            onBackClick = onBackClick,
            teamPatient = teamPatient,
            onTeamPatientClick = { patient = teamPatient; screen = "patient" },
            user = user
        )
    }
}
