/*
 * Wraps a TranscriptionSegment in a FinalSegment event and publishes it to progressEvents.
 */
package com.torsario.parsai.scribe

class SegmentReceivedEmitter(private val service: ScribeService, private val segment: TranscriptionSegment) {
    suspend fun emit() {
        service.progressEvents.emit(FinalSegment(segment))
    }
}
