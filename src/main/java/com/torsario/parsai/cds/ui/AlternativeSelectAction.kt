package com.torsario.parsai.cds.ui

import com.torsario.parsai.cds.ClinicalCheckBase

internal class AlternativeSelectAction(
    private val onSelect: (ClinicalCheckBase?) -> Unit,
    private val alternative: ClinicalCheckBase,
) : () -> Unit {
    /**
     * Passes the stored alternative to the callback.
     */
    override fun invoke() {
        onSelect(alternative)
    }
}
