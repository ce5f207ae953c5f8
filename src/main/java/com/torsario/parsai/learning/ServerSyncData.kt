package com.torsario.parsai.learning

/**
 * Server sync data
 */
data class ServerSyncData(
    val timestamp: Long = 0,
    val items: List<SyncItem> = emptyList()
)
