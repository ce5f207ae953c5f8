/*
 * Sorts a free-text request into one of three kinds using keyword rules in a fixed priority.
 * Hybrid phrases are checked first. Information phrases come next and become HYBRID if any word is
 * an action verb. Action verbs among the first three words come after that, and anything else is
 * INFO. Matching runs on lowercased, trimmed text, so list order decides ties.
 */
package com.torsario.parsai.data

/**
 * Query Type Detector
 * Classifies queries as INFO, ACTION, or HYBRID
 */
object QueryTypeDetector {
    
    private val ACTION_VERBS = setOf(
        "fix", "create", "write", "generate", "build", "make", "add", "remove", "delete",
        "update", "modify", "change", "refactor", "save", "export", "deploy", "run",
        "execute", "test", "debug", "review", "analyze", "optimize", "improve",
        "enhance", "implement", "code", "develop", "install", "configure", "setup",
        "start", "stop", "restart", "kill", "terminate", "clean", "clear", "reset",
        "backup", "restore", "sync", "push", "pull", "commit", "merge", "revert"
    )
    
    private val INFO_PATTERNS = listOf(
        "what is", "what are", "what does", "how does", "how do", "why is",
        "explain", "describe", "define", "tell me about", "can you explain",
        "what's the difference", "compare", "versus", "meaning of",
        "definition of", "help me understand"
    )
    
    private val HYBRID_PATTERNS = listOf(
        "explain then", "first explain", "explain and then", "tell me about and then",
        "explain how to", "show me how"
    )
    
    private val WORD_SPLIT_REGEX = Regex("[\\s,]+")
    
    fun detect(query: String): QueryType {
        val lowerQuery = query.lowercase().trim()
        
        // This is a plain substring test, so "show me how to build it" returns HYBRID before any
        // information phrase is considered.
        for (pattern in HYBRID_PATTERNS) {
            if (lowerQuery.contains(pattern)) {
                return QueryType.HYBRID
            }
        }
        
        for (pattern in INFO_PATTERNS) {
            // The phrase may appear anywhere in the text, so "so what is a fork" counts as well.
            if (lowerQuery.startsWith(pattern) || lowerQuery.contains(pattern)) {
                // The text is split on runs of spaces and commas, so "fix, then test" gives "fix",
                // "then", "test". Other punctuation stays attached to its word, so "debug?" is not
                // recognised as a verb.
                val words = lowerQuery.split(WORD_SPLIT_REGEX)
                // For example, "what is the best way to fix this" matches "what is" and contains
                // "fix", so it returns HYBRID.
                if (words.any { it in ACTION_VERBS }) {
                    return QueryType.HYBRID
                }
                return QueryType.INFO
            }
        }
        
        val words = lowerQuery.split(WORD_SPLIT_REGEX)
        // split always returns at least one element; an empty query gives a single empty word,
        // matches no verb, and ends up as INFO.
        val firstWord = words.firstOrNull() ?: ""
        if (firstWord in ACTION_VERBS) {
            return QueryType.ACTION
        }
        
        // This catches verbs after a short lead-in, e.g. "please quickly refactor this" returns
        // ACTION on its third word.
        for (word in words.take(3)) {
            if (word in ACTION_VERBS) {
                return QueryType.ACTION
            }
        }
        
        if (lowerQuery.endsWith("?")) {
            return QueryType.INFO
        }
        
        return QueryType.INFO
    }
    
    fun getEmoji(queryType: QueryType): String {
        return when (queryType) {
            QueryType.INFO -> "ℹ️"
            QueryType.ACTION -> "⚡"
            QueryType.HYBRID -> "🔄"
        }
    }
    
    fun getLabel(queryType: QueryType): String {
        return when (queryType) {
            QueryType.INFO -> "Info"
            QueryType.ACTION -> "Action"
            QueryType.HYBRID -> "Hybrid"
        }
    }
}
