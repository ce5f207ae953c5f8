package com.torsario.parsai.cds;

/**
 * CDS action base.
 */
public class CDSActionBase {
    // Why the ordered dose falls outside the drug's range
    public final DoseAlertReason reason;
    public final double orderedDose;
    public final DoseRange doseRange;

    public CDSActionBase(DoseAlertReason reason, double orderedDose, DoseRange doseRange) {
        this.reason = reason;
        this.orderedDose = orderedDose;
        this.doseRange = doseRange;
    }
}
