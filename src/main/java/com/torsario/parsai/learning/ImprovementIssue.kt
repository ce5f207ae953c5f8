/*
 * Describes one found issue with its type, priority, suggested change and source.
 */
package com.torsario.parsai.learning

data class ImprovementIssue(
  val id: String,
  val type: IssueType,
  val description: String,
  val priority: Int,
  val suggestion: String,
  val source: String,
)
