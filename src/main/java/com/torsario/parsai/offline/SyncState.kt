/*
 * Named states of sync progress, from idle through offline or error.
 */
package com.torsario.parsai.offline

enum class SyncState {
    IDLE,
    SYNCING,
    COMPLETED,
    OFFLINE,
    ERROR
}
