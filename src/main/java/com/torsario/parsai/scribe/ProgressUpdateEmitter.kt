/*
 * Publishes a percent and status message together as one ProgressUpdate event.
 */
package com.torsario.parsai.scribe

class ProgressUpdateEmitter(private val service: ScribeService, private val percent: Int, private val message: String) {
    suspend fun emit() {
        service.progressEvents.emit(ProgressUpdate(percent, message))
    }
}
