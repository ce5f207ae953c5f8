/*
 * Names each stage of a session with a label and whether work on it is still in progress.
 */
package com.torsario.parsai.scribe

/**
 * Session status lifecycle
 */
enum class EnhancedSessionStatus(val displayName: String, val isActive: Boolean) {
    /**
     * INITIALIZING through CODING set isActive and DRAFT through AMENDED do not, so the flag
     * separates seven working stages from six document states.
     */
    INITIALIZING("Initializing", true),
    RECORDING("Recording", true),
    PAUSED("Paused", true),
    PROCESSING("Processing", true),
    TRANSCRIBING("Transcribing", true),
    GENERATING_NOTE("Generating Note", true),
    CODING("Suggesting Codes", true),
    DRAFT("Draft", false),
    REVIEW("Under Review", false),
    FINALIZED("Finalized", false),
    EXPORTED("Exported", false),
    SIGNED("Signed", false),
    AMENDED("Amended", false)
}
