/*
 * Logs voice events to the learning engine: final transcripts are recorded as voice interactions,
 * and response audio is logged as a conversation with the most recent transcript.
 */
package com.torsario.parsai.data

import com.torsario.parsai.voice.FinalTranscript2
import com.torsario.parsai.voice.ResponseAudio
import com.torsario.parsai.voice.VoiceEvent2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ParsAIRepositoryCollector<T>(
    private val lastTranscript: Ref.ObjectRef<String>,
    private val repository: ParsAIRepository
) : FlowCollector<VoiceEvent2> {
    override suspend fun emit(event: VoiceEvent2) {
        when (event) {
            is FinalTranscript2 -> {
                // Saved in the shared reference so a following ResponseAudio event can be paired
                // with this text.
                lastTranscript.element = event.text
                repository.learningEngine.logVoiceInteraction(event.text, 0.9f)
            }

            is ResponseAudio -> {
                repository.learningEngine.logConversation(lastTranscript.element, event.text)
            }

            else -> Unit
        }
    }
}
