/*
 * Routes speech-recognition results. Partial text is only forwarded as PartialTranscript. A final
 * result updates transcriptState and is emitted. It is then parsed for a voice command and added
 * to any active scribe session with a keyword-based speaker guess. Finally it is counted in
 * totalTranscriptions.
 */
package com.torsario.parsai.voice

import com.torsario.parsai.scribe.Speaker
import java.util.Locale

internal suspend fun VoiceRepository.handleTranscript(
    isFinal: Boolean,
    text: String,
    result: com.torsario.parsai.voice.TranscriptResult,
    confidence: Float
) {
    if (isFinal) {
        transcriptState.value = text
        events.emit(FinalTranscript(result))

        val startPhrases = VoiceCommandParser.startPhrases
        val intent = VoiceCommandParser.parse(text)
        // UnknownCommand emits nothing, so plain dictation raises no command event.
        if (intent !is UnknownCommand) {
            events.emit(CommandRecognized(intent))
        }

        // Scribe handling is skipped when no session is active. The transcript is appended to the
        // session before its event is emitted.
        scribeSession?.let { session ->
            val lowerText = text.lowercase(Locale.ROOT)
            // The first match wins, checked in the order patient, doctor, nurse, family. For
            // example, "patient reports the doctor called" gives PATIENT.
            val speaker = when {
                lowerText.contains("patient says") ||
                lowerText.contains("patient reports") -> Speaker.PATIENT
                lowerText.contains("doctor") ||
                lowerText.contains("i examined") -> Speaker.DOCTOR
                lowerText.contains("nurse") -> Speaker.NURSE
                lowerText.contains("family") ||
                lowerText.contains("mother") ||
                lowerText.contains("father") -> Speaker.FAMILY
                else -> Speaker.UNKNOWN
            }

            val transcript = ScribeTranscript(
                text,
                speaker,
                confidence
            )
            session.transcripts.add(transcript)
            events.emit(ScribeTranscriptReceived(transcript))
        }

        VoiceRepository.updateStats(this) { VoiceStats.copy(it, it.totalTranscriptions + 1, 0, 0L, 0, 0, 0, 0L, 0x1FE) }
    } else {
        events.emit(PartialTranscript(text))
    }
}
