/*
 * Publishes one estimated EmLevel as an EmLevelEstimated event on service.progressEvents.
 */
package com.torsario.parsai.scribe

class EmLevelUpdateEmitter(private val service: ScribeService, private val emLevel: EmLevel) {
    suspend fun emit() {
        service.progressEvents.emit(EmLevelEstimated(emLevel))
    }
}
