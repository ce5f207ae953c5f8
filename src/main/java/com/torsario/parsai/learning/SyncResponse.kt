package com.torsario.parsai.learning

/**
 * Sync response from server
 */
data class SyncResponse(
    val success: Boolean,
    val syncedIds: List<String>,
    val message: String?
)
