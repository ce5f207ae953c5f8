/*
 * States for Allergy.verificationStatus, ranging from unconfirmed through refuted to entered in
 * error.
 */
package com.torsario.parsai.emr.data

enum class AllergyVerificationStatus { UNCONFIRMED, CONFIRMED, REFUTED, ENTERED_IN_ERROR }
