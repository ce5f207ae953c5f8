/*
 * Moves the blocking PDF export call onto the IO dispatcher and returns its Result unchanged.
 */
package com.torsario.parsai.scribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScribeEnhancedRepository.exportToPdf(
    sessionId: String,
    note: String,
    metadata: SessionMetadata
): Result<ExportResult> = withContext(Dispatchers.IO) {
    exportToPdfRequest(sessionId, note, metadata)
}
