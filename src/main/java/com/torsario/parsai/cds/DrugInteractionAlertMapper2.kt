/*
 * Builds an INFO drug-interaction alert that names both drugs in its headline and copies the
 * description and recommendation.
 */
package com.torsario.parsai.cds

fun drugInteractionToAlert2(i: DrugInteractionResult): Alert {
    return Alert(
        type = AlertType.DRUG_INTERACTION,
        severity = AlertSeverity.INFO,
        headline = "Drug Interaction: ${i.drugA} + ${i.drugB}",
        body = i.description,
        recommendation = i.recommendation,
    )

}
