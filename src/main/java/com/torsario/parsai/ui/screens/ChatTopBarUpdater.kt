/*
 * Stores every argument of one ChatTopBar call so that the call can be run again later with
 * whatever composer it is handed.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsario.parsai.voice.VoiceEvent

internal class ChatTopBarUpdater(
    private val voiceState: VoiceEvent,
    private val isRecording: Boolean,
    private val onMenuClick: () -> Unit,
    private val onNewChat: () -> Unit,
    private val onHistoryClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    /**
     * The incoming flags are not read. The mask comes only from the stored changed value with its
     * lowest bit set, passed through updateChangedFlags before ChatTopBar receives it.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        ChatTopBar(
            voiceState,
            isRecording,
            onMenuClick,
            onNewChat,
            onHistoryClick,
            onSettingsClick,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
