/*
 * Moves the blocking PMail export call onto the IO dispatcher; a null subject is passed on
 * unchanged to the request builder.
 */
package com.torsario.parsai.scribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScribeEnhancedRepository.exportToPmail(
    sessionId: String,
    note: String,
    recipient: String,
    subject: String?,
    metadata: SessionMetadata
): Result<ExportResult> = withContext(Dispatchers.IO) {
    exportToPmailRequest(sessionId, note, recipient, subject, metadata)
}
