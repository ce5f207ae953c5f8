/*
 * Issue categories, each with a fixed impact score; fromCategory maps free-text category names
 * onto them.
 */
package com.torsario.parsai.learning

enum class IssueType(
  val impactScore: Int,
) {
  PERFORMANCE(5),
  USER_EXPERIENCE(4),
  BUG_FIX(5),
  FEATURE_ENHANCEMENT(3),
  CODE_QUALITY(2),
  DOCUMENTATION(1),
  ;

  companion object {
    /**
     * Matching ignores case, so "ERROR_HANDLING" gives BUG_FIX; any unknown name falls back to
     * CODE_QUALITY, and no name maps to DOCUMENTATION.
     */
    fun fromCategory(category: String): IssueType =
      when (category.lowercase()) {
        "bug", "error", "bug_fix", "error_handling" -> BUG_FIX
        "performance" -> PERFORMANCE
        "ux", "user_experience", "response_quality" -> USER_EXPERIENCE
        "feature", "enhancement" -> FEATURE_ENHANCEMENT
        "code_quality", "refactor", "code" -> CODE_QUALITY
        else -> CODE_QUALITY
      }
  }
}
