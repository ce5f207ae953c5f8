package com.torsario.parsai.cds;

/**
 * Drug-allergy alert: the ordered drug matched one of the patient's allergies.
 */
public class ClinicalRuleBase {
    // The ordered drug and the patient allergy it matched
    public final String matchedDrug;
    public final PatientAllergy allergyDetail;

    public ClinicalRuleBase(String matchedDrug, PatientAllergy allergyDetail) {
        this.matchedDrug = matchedDrug;
        this.allergyDetail = allergyDetail;
    }
}
