/*
 * Lists export targets, each with a display name, MIME type, file extension and a flag for whether
 * the export needs network access.
 */
package com.torsario.parsai.scribe

/**
 * Export format options - Enhanced with EHR integration formats
 */
enum class EnhancedExportFormat(val displayName: String, val mimeType: String, val extension: String, val requiresNetwork: Boolean) {
    /**
     * Four constants use the json extension and three share application/json, so neither field
     * alone identifies a format.
     */
    PDF("PDF Document", "application/pdf", "pdf", true),
    HL7_FHIR("HL7 FHIR (EPIC)", "application/fhir+json", "json", true),
    OPEN_EMR("OpenEMR", "application/json", "json", true),
    PLAIN_TEXT("Plain Text", "text/plain", "txt", false),
    JSON("JSON", "application/json", "json", false),
    PMAIL("PMail Secure Message", "application/json", "json", true),
    CDA("CDA Document", "application/xml", "xml", true),
    MARKDOWN("Markdown", "text/markdown", "md", false)
}
