/*
 * Fetches one session by id, running the blocking request on the IO dispatcher.
 */
package com.torsario.parsai.scribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScribeEnhancedRepository.getSession(sessionId: String): Result<EnhancedScribeSession> =
    withContext(Dispatchers.IO) {
        getSessionRequest(sessionId)
    }
