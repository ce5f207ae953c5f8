package com.torsario.parsai.ai

/**
 * AI task status
 */
enum class AITaskStatus {
    /**
     * The order follows the task lifecycle, so reordering changes each value's ordinal.
     */
    PENDING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
