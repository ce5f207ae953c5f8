package com.torsario.parsai.data

/**
 * Categorization of AI response types.
 */
enum class ResponseCategory {
    /** General purpose responses */
    GENERAL,
    
    /** Medical or health-related information */
    MEDICAL,
    
    /** Legal information or advice */
    LEGAL,
    
    /** Technical or engineering content */
    TECHNICAL,
    
    /** Financial or economic information */
    FINANCIAL,
    
    /** Scientific or research-based content */
    SCIENTIFIC,
    
    /** Creative or artistic content */
    CREATIVE,
    
    /** Code or programming related */
    CODING,
    
    /** Educational or learning content */
    EDUCATIONAL,
    
    /** Personal advice or recommendations */
    PERSONAL
}
