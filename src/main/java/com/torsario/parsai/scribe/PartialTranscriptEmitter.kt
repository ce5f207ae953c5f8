/*
 * Publishes interim transcript text, tagged with its Speaker, as a PartialTranscript progress
 * event.
 */
package com.torsario.parsai.scribe

class PartialTranscriptEmitter(private val service: ScribeService, private val partialText: String, private val speaker: Speaker) {
    suspend fun emit() {
        service.progressEvents.emit(PartialTranscript(partialText, speaker))
    }
}
