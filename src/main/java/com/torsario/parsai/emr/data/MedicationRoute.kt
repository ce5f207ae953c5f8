/*
 * Administration route of a Medication; OTHER covers any unlisted route.
 */
package com.torsario.parsai.emr.data

enum class MedicationRoute {
    ORAL, SUBLINGUAL, TOPICAL, TRANSDERMAL,
    INHALATION, INTRANASAL, OPHTHALMIC, OTIC,
    RECTAL, INTRAVENOUS, INTRAMUSCULAR, SUBCUTANEOUS,
    OTHER
}
