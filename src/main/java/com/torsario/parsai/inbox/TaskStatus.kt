/*
 * Lifecycle states of a task, with no labels or other data.
 */
package com.torsario.parsai.inbox

/**
 * Task status
 */
enum class TaskStatus {
    PENDING,
    IN_PROGRESS,
    COMPLETED,
    DEFERRED,
    CANCELLED
}
