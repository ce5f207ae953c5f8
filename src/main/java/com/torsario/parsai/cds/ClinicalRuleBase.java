package com.torsario.parsai.cds;

/**
 * Drug-allergy alert: the ordered drug matched one of the patient's allergies.
 */
public class ClinicalRuleBase {
    // The ordered drug and the patient allergy it matched; a match is a hard stop, as its alert is
    public final DrugInfo matchedDrug;
    public final PatientAllergy allergyDetail;
    public final AlertSeverity severity = AlertSeverity.HARD_STOP;

    public ClinicalRuleBase(String matchedDrug, PatientAllergy allergyDetail) {
        // The check names the drug only
        this.matchedDrug = new DrugInfo("", matchedDrug, null, null, 0x14);
        this.allergyDetail = allergyDetail;
    }
}
