package com.torsario.parsai.emr.repository

/**
 * Addresses of the EMR server the patient repository talks to.
 */
object EmrConstants {
    /** Base of the FHIR (`/fhir/...`) and OpenEMR (`/openemr-api/...`) patient endpoints. */
    const val baseUrl = "https://emr.example"
}
