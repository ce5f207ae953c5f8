package com.torsario.parsai.learning

/**
 * Sync data container
 */
data class SyncData(
    val deviceId: String,
    val platform: String,
    val timestamp: Long,
    val interactions: List<Interaction>,
    val knowledge: KnowledgeBase,
    val patterns: List<Pattern>,
    val improvements: List<CodeImprovement>
)
