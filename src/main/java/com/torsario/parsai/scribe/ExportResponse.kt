package com.torsario.parsai.scribe

/**
 * Reply of the form-encoded export calls: whether the call went through, for which session, and
 * the server's message or stored file.
 */
data class ExportResponse(
    val success: Boolean,
    val sessionId: String,
    val message: String = "",
    val filePath: String = ""
)
