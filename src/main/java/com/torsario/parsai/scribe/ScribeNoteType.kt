/*
 * Lists the supported note formats, each with a display title and a lowercase template key; every
 * key is one getLoincCode recognises, which also accepts "addendum".
 */
package com.torsario.parsai.scribe

/**
 * Supported note formats
 */
enum class ScribeNoteType(val displayName: String, val template: String) {
    SOAP("SOAP Note", "soap"),
    HP("History & Physical", "hp"),
    CONSULT("Consultation", "consult"),
    PROGRESS("Progress Note", "progress"),
    DISCHARGE("Discharge Summary", "discharge"),
    PROCEDURE("Procedure Note", "procedure"),
    ER("Emergency Room", "er"),
    TELEHEALTH("Telehealth Visit", "telehealth"),
    PSYCH("Psychiatric Evaluation", "psych");
}
