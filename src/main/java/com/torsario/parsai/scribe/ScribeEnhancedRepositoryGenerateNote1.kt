/*
 * Runs note generation on the IO dispatcher so the blocking HTTP call stays off the caller's
 * thread; its Result passes through unchanged.
 */
package com.torsario.parsai.scribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScribeEnhancedRepository.generateNote(
    sessionId: String,
    transcription: String,
    noteType: String,
    specialty: String?,
    patientContext: Map<String, String>?
): Result<NoteGenerationResponse> = withContext(Dispatchers.IO) {
    generateNoteRequest(sessionId, transcription, noteType, specialty, patientContext)
}
