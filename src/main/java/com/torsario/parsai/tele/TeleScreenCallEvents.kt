package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.Joined
import com.torsario.parsai.telemedicine.TelehealthViewModel

/**
 * Suspends for as long as callEvents emits; each Joined event opens the meeting for its room.
 */
internal suspend fun `TeleScreenCallEvents`(`viewModel`: TelehealthViewModel, `onNavigateToMeeting`: (String) -> Unit, ) {
    viewModel.callEvents.collect { `event` ->
        if (event is Joined) onNavigateToMeeting(event.roomName)
    }
}
