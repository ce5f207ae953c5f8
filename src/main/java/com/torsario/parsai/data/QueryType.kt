package com.torsario.parsai.data

/**
 * Kind of query, as classified by QueryTypeDetector
 */
enum class QueryType {
    /**
     * INFO is the fallback when no pattern or verb matches.
     */
    INFO,      // Information queries
    ACTION,    // Action requests
    HYBRID     // Queries that ask for both
}
