package com.torsario.parsai.scribe

/**
 * Outcome of one export; exportedAt defaults to the time the result is built.
 */
data class ExportResult(
    val format: String,
    val message: String = "",
    val url: String? = null,
    val documentId: String? = null,
    val fhirResourceId: String? = null,
    val filePath: String? = null,
    val success: Boolean = true,
    val exportedAt: Long = System.currentTimeMillis()
)
