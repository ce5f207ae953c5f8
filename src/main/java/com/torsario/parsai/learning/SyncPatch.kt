/*
 * Bundles a patch's identity, source platform, timestamp, applied improvements and a LearningStats
 * snapshot, and renders them as JSON through toJson. The companion's fromJson builds a patch with
 * a fixed id and platform, the current time, no improvements and default stats, so nothing written
 * by toJson comes back from it.
 */
package com.torsario.parsai.learning

/**
 * Sync patch containing improvements from one instance to another
 */
data class SyncPatch(
    val id: String,
    val platform: String,
    val timestamp: Long,
    val improvements: List<AppliedImprovement>,
    val learningData: LearningStats
) {
    /**
     * Improvements appear only as a count, so three entries give "improvements_count": 3. Some
     * keys differ from the LearningStats names, as patternsIdentified becomes "patterns".
     */
    fun toJson(): String {
        // Convert to JSON string
        return """
            {
                "id": "$id",
                "platform": "$platform",
                "timestamp": $timestamp,
                "improvements_count": ${improvements.size},
                "learning_stats": {
                    "total_interactions": ${learningData.totalInteractions},
                    "knowledge_entries": ${learningData.knowledgeEntries},
                    "patterns": ${learningData.patternsIdentified},
                    "improvements_suggested": ${learningData.improvementsSuggested},
                    "improvements_applied": ${learningData.improvementsApplied}
                }
            }
        """.trimIndent()
    }
    
    companion object {
        /**
         * The timestamp is read at call time, so separate calls give different values.
         */
        fun fromJson(json: String): SyncPatch {
            // The input is not parsed; a basic patch with default stats is returned
            return SyncPatch(
                id = "imported",
                platform = "external",
                timestamp = System.currentTimeMillis(),
                improvements = emptyList(),
                learningData = LearningStats()
            )
        }
    }
}
