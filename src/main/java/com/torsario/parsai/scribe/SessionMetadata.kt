package com.torsario.parsai.scribe

/**
 * Who and what a session is about; encounterDate defaults to the time the metadata is built.
 */
data class SessionMetadata(
    val sessionId: String,
    val patientId: String? = null,
    val patientName: String? = null,
    val patientMrn: String? = null,
    val noteType: String,
    val specialty: String? = null,
    val provider: String? = null,
    val location: String? = null,
    val encounterDate: Long = System.currentTimeMillis(),
    val chiefComplaint: String? = null,
    val tags: List<String> = emptyList()
)
