/*
 * Publishes a generated note string as one NoteGenerated progress event.
 */
package com.torsario.parsai.scribe

class NoteUpdateEmitter(private val service: ScribeService, private val note: String) {
    suspend fun emit() {
        service.progressEvents.emit(NoteGenerated(note))
    }
}
