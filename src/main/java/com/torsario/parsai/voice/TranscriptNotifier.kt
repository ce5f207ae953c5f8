/*
 * Emits a FinalTranscript2 holding the transcript and its isFinal flag, so partial and final text
 * share one event type.
 */
package com.torsario.parsai.voice

class TranscriptNotifier(val client: com.torsario.parsai.voice.LiveVoiceClient, val transcript: String, val isFinal: Boolean) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        client._events.emit(com.torsario.parsai.voice.FinalTranscript2(transcript, isFinal))
    }
}
