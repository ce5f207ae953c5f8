package com.torsario.parsai.learning

/**
 * Knowledge entry
 */
data class KnowledgeEntry(
    val id: String,
    val category: String,
    val key: String,
    val value: String,
    val sources: List<String>,
    val confidence: Float,
    val timestamp: Long,
    val usageCount: Int
)
