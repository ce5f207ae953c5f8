package com.torsario.parsai.tele

import com.torsario.parsai.telemedicine.TelehealthViewModel

/**
 * Suspends for as long as callEvents emits; each emitted route opens the meeting screen.
 */
internal suspend fun `TeleScreenCallEvents`(`viewModel`: TelehealthViewModel, `onNavigateToMeeting`: (String) -> Unit, ) {
    viewModel.callEvents.collect { `navigationRoute` ->
        onNavigateToMeeting(navigationRoute)
    }
}
