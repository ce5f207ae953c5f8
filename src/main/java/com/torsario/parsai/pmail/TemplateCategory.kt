package com.torsario.parsai.pmail

/**
 * Category of an email template.
 */
enum class TemplateCategory {
    /**
     * Declaration order fixes each constant's ordinal.
     */
    SCHEDULING,
    CLINICAL,
    PHARMACY,
    ADMINISTRATIVE,
    BILLING
}
