/*
 * Holds a sync outcome: item count on success, message on failure.
 */
package com.torsario.parsai.learning

/**
 * Sync result
 */
sealed class SyncResult {
    data class Success(val itemsSynced: Int) : SyncResult()
    data class Error(val message: String) : SyncResult()
}
