/*
 * Describes a suggested improvement; its type is a free string, unlike the IssueType enum that
 * ImprovementIssue uses.
 */
package com.torsario.parsai.learning

data class ImprovementSuggestion(
  val id: String,
  val type: String,
  val description: String,
  val priority: Int,
  val estimatedImpact: Int,
)
