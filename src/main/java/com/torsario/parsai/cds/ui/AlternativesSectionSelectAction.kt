/*
 * Binds one alternative to a selection callback, giving a no-argument action that reports that
 * alternative when invoked.
 */
package com.torsario.parsai.cds.ui

import com.torsario.parsai.cds.ClinicalCheckBase

/**
 * Passes the alternative to the selection callback.
 */
internal class AlternativesSectionSelectAction(
        private val onSelect: (ClinicalCheckBase) -> Unit,
        private val alternative: ClinicalCheckBase,
) : () -> Unit {
    override fun invoke() {
        onSelect(alternative)
    }
}
