package com.torsario.parsai.cds.ui

import com.torsario.parsai.cds.CareGap

/**
 * Provides unique keys for each care gap.
 */
internal object CareGapIdKey : (CareGap) -> Any {
    /**
     * Returns the id of the care gap as its list key.
     */
    override fun invoke(gap: CareGap): Any = gap.id
}
