/*
 * Dosage form of a Medication; OTHER covers any unlisted form.
 */
package com.torsario.parsai.emr.data

enum class MedicationForm {
    TABLET, CAPSULE, LIQUID, INJECTION,
    CREAM, OINTMENT, GEL, PATCH,
    INHALER, SPRAY, DROPS, SUPPOSITORY,
    OTHER
}
