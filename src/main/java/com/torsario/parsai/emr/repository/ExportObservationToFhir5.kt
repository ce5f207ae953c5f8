/*
 * Embeds observation JSON text unchanged as the value of a top-level "resource" field.
 */
package com.torsario.parsai.emr.repository

object ExportObservationToFhir5 : (String) -> CharSequence {
    override fun invoke(fhirObsJson: String): CharSequence {
        val hapiFhirPayload = "{\"resource\": $fhirObsJson}"
        return hapiFhirPayload
    }

}
