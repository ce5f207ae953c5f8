/*
 * Reports a Throwable as a ScribeError event, with fixed text when its message is null.
 */
package com.torsario.parsai.scribe

class ConnectionFailureEmitter(private val service: ScribeService, private val t: Throwable) {
    suspend fun emit() {
        service.progressEvents.emit(ScribeError(t.message ?: "Connection failed"))
    }
}
