package com.torsario.parsai.learning

/**
 * Knowledge base for storing learned information
 */
data class KnowledgeBase(
    val entries: Map<String, KnowledgeEntry> = emptyMap(),
    val lastUpdated: Long = System.currentTimeMillis()
)
