package com.torsario.parsai.learning

/**
 * Local sync data
 */
data class LocalSyncData(
    val deviceId: String,
    val platform: String,
    val timestamp: Long,
    val items: List<SyncItem>
)
