/*
 * Wraps a collector so that only recording-start and error events from a VoiceEvent flow reach the
 * delegate.
 */
package com.torsario.parsai.ui

import com.torsario.parsai.voice.ErrorEvent
import com.torsario.parsai.voice.StartListening
import com.torsario.parsai.voice.VoiceEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only StartListening and ErrorEvent events on to the delegate collector.
 */
class RecordingEventFilter(
    @JvmField val delegate: FlowCollector<VoiceEvent>
) : FlowCollector<VoiceEvent> {
    override suspend fun emit(value: VoiceEvent) {
        when (value) {
            is StartListening,
            is ErrorEvent -> {
                // Suspends until the delegate finishes; the other events return at once.
                delegate.emit(value)
            }
            else -> {}
        }
    }
}
