/*
 * Publishes the ICD and CPT lists together as one CodesGenerated progress event.
 */
package com.torsario.parsai.scribe

class CodesUpdateEmitter(private val service: ScribeService, private val icdCodes: List<IcdCode>, private val cptCodes: List<CptCode>) {
    suspend fun emit() {
        service.progressEvents.emit(CodesGenerated(icdCodes, cptCodes))
    }
}
