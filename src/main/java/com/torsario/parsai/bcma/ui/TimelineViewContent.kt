/*
 * Replays the timeline view for Compose: when invoked with a composer, it calls
 * PatientMarScreenKt.timelineView again with the captured record, selection callback and stored
 * change flags.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsario.parsai.bcma.MedicationAdministrationEntry
import com.torsario.parsai.bcma.MedicationAdministrationRecord
import kotlin.jvm.internal.Lambda

// Recompose block that re-runs the timeline view with the captured arguments.
internal class TimelineViewContent(private val mar: MedicationAdministrationRecord, private val onSelectMedication: (MedicationAdministrationEntry) -> Unit, private val changedFlags: Int) : Lambda<Unit>(2), (Composer?, Int) -> Unit  {
    /**
     * The incoming changed value is ignored; the captured changedFlags, with its lowest bit set,
     * goes through updateChangedFlags before being forwarded.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        PatientMarScreenKt.timelineView(mar, onSelectMedication, composer, (updateChangedFlags((changedFlags) or 1)))
    }
}
