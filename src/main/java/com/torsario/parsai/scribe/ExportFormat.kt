package com.torsario.parsai.scribe

/**
 * Export format options
 */
enum class ExportFormat {
    /**
     * Covers only the first five formats of EnhancedExportFormat, with matching names.
     */
    PDF, HL7_FHIR, OPEN_EMR, PLAIN_TEXT, JSON
}
