package com.torsario.parsai.learning

/**
 * State of the sync service: a running sync, the web socket link and the last result.
 */
data class SyncStatus(
    val isSyncing: Boolean = false,
    val syncType: String? = null,
    val isConnected: Boolean = false,
    val lastSyncTimestamp: Long = 0L,
    val hasCompleted: Boolean = false,
    val itemsSynced: Int = 0,
    val lastError: String? = null
)
