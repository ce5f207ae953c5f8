package com.torsario.parsai.data

// === Task Completion Data Models ===

/**
 * Task execution status enum
 * - PENDING: Task is waiting to start
 * - IN_PROGRESS: Task is currently being executed
 * - COMPLETED: Task finished successfully
 * - FAILED: Task encountered an error
 */
enum class TaskStatus {
    /**
     * Enum names are the identity of each status, so renaming one changes valueOf and name()
     * results.
     */
    PENDING, IN_PROGRESS, COMPLETED, FAILED
}
