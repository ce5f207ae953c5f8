package com.torsario.parsai.learning

/**
 * Learning statistics
 */
data class LearningStats(
    val totalInteractions: Int = 0,
    val knowledgeEntries: Int = 0,
    val patternsIdentified: Int = 0,
    val improvementsSuggested: Int = 0,
    val improvementsApplied: Int = 0,
    val lastUpdated: Long = 0
)
