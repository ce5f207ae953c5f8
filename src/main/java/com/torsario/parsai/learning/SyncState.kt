package com.torsario.parsai.learning

/**
 * Sync state
 */
data class SyncState(
    val lastSyncTimestamp: Long? = null,
    val lastSyncSuccess: Boolean = false,
    val lastSyncError: String? = null,
    val syncedItems: Int = 0,
    val autoSyncEnabled: Boolean = true
)
