package com.torsario.parsai.cds.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.CareGap
import com.torsario.parsai.cds.CareGapPriority

/**
 * Provides the content for a patient header in the care gaps list.
 */
internal class CareGapPatientHeaderItem(

    /**
     * The list of care gaps for a patient.
     */
    private val patientGaps: List<CareGap>) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // An empty list has no first gap to read the name from, so the fallback label is shown and
        // both counts are zero.
        val name = patientGaps.firstOrNull()?.patientName ?: "Unknown Patient"
        val total = patientGaps.size
        // Only gaps marked urgent are counted; all other priorities count toward the total alone.
        val urgent = patientGaps.count { it.priority == CareGapPriority.URGENT }
        PatientGapsHeader(name, total, urgent)
    }
}
