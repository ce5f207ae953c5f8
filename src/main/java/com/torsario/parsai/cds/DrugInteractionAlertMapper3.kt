package com.torsario.parsai.cds

/**
 * Converts an interaction result into an alert with fixed INFO severity, the headline "Drug
 * Interaction: X + Y" and its description as the body.
 */
fun drugInteractionToAlert3(i: DrugInteractionResult): Alert {
    return Alert(
        type           = AlertType.DRUG_INTERACTION,
        severity       = AlertSeverity.INFO,
        headline       = "Drug Interaction: ${i.drugA} + ${i.drugB}",
        body           = i.description,
        recommendation = i.recommendation,
    )
}
