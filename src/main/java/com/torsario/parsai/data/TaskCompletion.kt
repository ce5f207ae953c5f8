package com.torsario.parsai.data

/**
 * Task completion status data model
 * 
 * @param status Current task status
 * @param summary Brief summary of completion
 * @param details Optional detailed completion information
 * @param nextSteps Optional list of suggested next steps
 * @param durationMs Optional completion duration in milliseconds
 */
data class TaskCompletion(
    val status: TaskStatus = TaskStatus.COMPLETED,
    val summary: String = "",
    val details: String? = null,
    val nextSteps: List<String> = emptyList(),
    val durationMs: Long? = null
)
