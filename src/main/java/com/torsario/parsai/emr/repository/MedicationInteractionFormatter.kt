/*
 * Maps each drug interaction to its description text.
 */
package com.torsario.parsai.emr.repository

private object MedicationInteractionFormatter : (DrugInteraction) -> CharSequence {
    override fun invoke(interaction: DrugInteraction): CharSequence = interaction.description
}
