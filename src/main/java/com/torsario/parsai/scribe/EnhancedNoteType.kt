/*
 * Defines the clinical note kinds a generator can produce. Each constant pairs a display name and
 * description with a template key, an ordered list of default section titles and an icon given as
 * a name string. Section titles are plain strings, so code that looks up a section must match its
 * title exactly, and titles differ between types.
 */
package com.torsario.parsai.scribe

/**
 * Enhanced types of clinical notes available for generation
 */
enum class EnhancedNoteType(
    val displayName: String,
    val template: String,
    val description: String,
    val defaultSections: List<String>,
    val icon: String
) {
    /**
     * This type has the shortest default list, with four sections. Every template key here and
     * below equals the constant name in lowercase, but renaming a constant does not change its
     * key.
     */
    SOAP(
        displayName = "SOAP Note",
        template = "soap",
        description = "Standard Subjective-Objective-Assessment-Plan format",
        defaultSections = listOf("Subjective", "Objective", "Assessment", "Plan"),
        icon = "note_alt"
    ),
    /**
     * With eleven sections, this is the longest default list of the ten types.
     */
    HP(
        displayName = "History & Physical",
        template = "hp",
        description = "Comprehensive admission or new patient evaluation",
        defaultSections = listOf("Chief Complaint", "History of Present Illness", "Past Medical History", 
            "Medications", "Allergies", "Social History", "Family History", "Review of Systems", 
            "Physical Examination", "Assessment", "Plan"),
        icon = "history_edu"
    ),
    /**
     * This list ends with Recommendations rather than Plan, so logic keyed on a "Plan" title finds
     * nothing here.
     */
    CONSULT(
        displayName = "Consultation",
        template = "consult",
        description = "Specialty consultation response",
        defaultSections = listOf("Reason for Consultation", "History of Present Illness", "Relevant History",
            "Physical Examination", "Diagnostic Studies", "Assessment", "Recommendations"),
        icon = "question_answer"
    ),
    /**
     * Data Review stands where other types list Diagnostic Studies.
     */
    PROGRESS(
        displayName = "Progress Note",
        template = "progress",
        description = "Daily or interval progress documentation",
        defaultSections = listOf("Interval History", "Physical Examination", "Data Review", "Assessment", "Plan"),
        icon = "trending_up"
    ),
    /**
     * The nine sections include Discharge Medications, a title distinct from the Medications
     * section of HP.
     */
    DISCHARGE(
        displayName = "Discharge Summary",
        template = "discharge",
        description = "Hospital discharge documentation",
        defaultSections = listOf("Admission Date", "Discharge Date", "Admitting Diagnosis", "Discharge Diagnoses",
            "Hospital Course", "Procedures", "Discharge Medications", "Follow-up Instructions", "Discharge Condition"),
        icon = "logout"
    ),
    /**
     * There is no Assessment or Plan title; the list closes with Disposition.
     */
    PROCEDURE(
        displayName = "Procedure Note",
        template = "procedure",
        description = "Procedural documentation",
        defaultSections = listOf("Procedure", "Indication", "Consent", "Anesthesia", "Technique",
            "Findings", "Specimens", "Complications", "Estimated Blood Loss", "Disposition"),
        icon = "medical_services"
    ),
    /**
     * Medical Decision Making takes the place of Assessment.
     */
    ER(
        displayName = "Emergency Room",
        template = "er",
        description = "Emergency department encounter",
        defaultSections = listOf("Chief Complaint", "History of Present Illness", "Triage", "Physical Examination",
            "Diagnostic Studies", "Medical Decision Making", "Treatment", "Disposition", "Follow-up"),
        icon = "emergency"
    ),
    /**
     * Virtual Examination replaces Physical Examination, so an exact match on "Physical
     * Examination" misses this type.
     */
    TELEHEALTH(
        displayName = "Telehealth Visit",
        template = "telehealth",
        description = "Virtual/video visit documentation",
        defaultSections = listOf("Visit Type", "Technology Used", "Patient Location", "Chief Complaint",
            "History", "Virtual Examination", "Assessment", "Plan", "Patient Education"),
        icon = "videocam"
    ),
    /**
     * Diagnosis and Treatment Plan take the place of Assessment and Plan.
     */
    PSYCH(
        displayName = "Psychiatric Evaluation",
        template = "psych",
        description = "Mental health assessment",
        defaultSections = listOf("Chief Complaint", "History of Present Illness", "Psychiatric History",
            "Substance Use", "Medical History", "Social History", "Mental Status Examination",
            "Risk Assessment", "Diagnosis", "Treatment Plan"),
        icon = "psychology"
    ),
    /**
     * Its six sections point back to an earlier note by reference, date and author.
     */
    ADDENDUM(
        displayName = "Addendum",
        template = "addendum",
        description = "Amendment or addition to existing documentation",
        defaultSections = listOf("Reference to Original Note", "Original Note Date", "Original Author",
            "Amendment Text", "Reason for Amendment", "Clinical Relevance"),
        icon = "post_add"
    )
}
