package com.torsario.parsai.cds

/**
 * Strength of evidence behind a measure or advisory; constants run from strongest to weakest.
 */
enum class EvidenceLevel {
    LEVEL_A,                    // Strong evidence from RCTs and meta-analyses
    LEVEL_B,                    // Moderate evidence from observational studies
    LEVEL_C,                    // Limited evidence, expert opinion
    EXPERT_OPINION              // Based on expert consensus
}
