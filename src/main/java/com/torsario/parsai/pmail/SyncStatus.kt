package com.torsario.parsai.pmail

/**
 * Synchronization status for tracking local changes.
 */
enum class SyncStatus {
    /** Change has been synced to server */
    SYNCED,
    /** Change is pending upload to server */
    PENDING,
    /** Sync is in progress */
    SYNCING,
    /** Sync failed */
    ERROR
}
