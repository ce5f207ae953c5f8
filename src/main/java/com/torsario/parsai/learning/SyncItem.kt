package com.torsario.parsai.learning

/**
 * Individual sync item
 */
data class SyncItem(
    val id: String,
    val type: SyncItemType,
    val data: String,
    val timestamp: Long
)
