/*
 * A restart callback that calls VoiceStatusIndicator again with the state and recording flag
 * captured when it was created.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsario.parsai.voice.VoiceEvent

/**
 * 说明：VoiceStatusIndicator 的重组回调，沿用创建时记录的 changed 标志。
 */
internal class VoiceStatusIndicatorUpdate(
    private val state: VoiceEvent,
    private val isRecording: Boolean,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming currentChanged is ignored. The captured flags get their lowest bit set and then
     * pass through updateChangedFlags.
     */
    override operator fun invoke(composer: Composer, currentChanged: Int) {
        VoiceStatusIndicator(state, isRecording, composer, updateChangedFlags(changed or 1))
    }
}
