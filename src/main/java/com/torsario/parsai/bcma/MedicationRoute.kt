/*
 * Lists nineteen administration routes, each with a display name and a short abbreviation; no two
 * abbreviations are the same, so either can identify a route.
 */
package com.torsario.parsai.bcma

/**
 * Medication routes
 */
enum class MedicationRoute(val displayName: String, val abbreviation: String) {
    ORAL("By Mouth", "PO"),
    INTRAVENOUS("Intravenous", "IV"),
    INTRAMUSCULAR("Intramuscular", "IM"),
    SUBCUTANEOUS("Subcutaneous", "SC"),
    SUBLINGUAL("Sublingual", "SL"),
    TOPICAL("Topical", "TOP"),
    RECTAL("Rectal", "PR"),
    INHALATION("Inhalation", "INH"),
    OPHTHALMIC("Ophthalmic", "OPH"),
    OTIC("Otic", "OTIC"),
    NASAL("Nasal", "NAS"),
    TRANSDERMAL("Transdermal", "TD"),
    INTRADERMAL("Intradermal", "ID"),
    VAGINAL("Vaginal", "VAG"),
    BUCCAL("Buccal", "BUC"),
    EPIDURAL("Epidural", "EPID"),
    INTRATHECAL("Intrathecal", "IT"),
    /**
     * The enteral route is abbreviated NGT even though its display name covers any feeding tube.
     */
    ENTERAL("Enteral/Feeding Tube", "NGT"),
    NEBULIZER("Nebulizer", "NEB");

    companion object
}
