/*
 * Maps a drug interaction result to an INFO alert whose headline names both drugs, as in "Drug
 * Interaction: A + B".
 */
package com.torsario.parsai.cds

fun drugInteractionToAlert(i: DrugInteractionResult): Alert {
    return Alert(
        type           = AlertType.DRUG_INTERACTION,
        severity       = AlertSeverity.INFO,
        headline       = "Drug Interaction: ${i.drugA} + ${i.drugB}",
        body           = i.description,
        recommendation = i.recommendation,
    )
}
