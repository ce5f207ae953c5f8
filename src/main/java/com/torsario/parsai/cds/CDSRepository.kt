package com.torsario.parsai.cds

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no measures or gaps yet, so every query here returns an empty list.
 */
class CDSRepository {

    private val measures = emptyList<QualityMeasure>()
    private val careGaps = emptyList<CareGap>()

    /**
     * Checks for screenings due based on quality measures
     */
    suspend fun checkScreeningsDue(): List<CareGap> {
        val dueGaps = mutableListOf<CareGap>()

        measures
            .filter { measure ->
                // Filter by age and gender if applicable
                !(measure.ageRange != null && (measure.ageRange.last < 0 || measure.ageRange.first > 0)) &&
                    !(measure.gender != null && measure.gender != Gender.ALL)
            }
            .forEach { measure ->
                // Calculate due date based on frequency
                val lastPerformed = lastPerformedDate(measure)
                // With no recorded date the measure counts as due today, so it always produces a
                // gap.
                val dueDate = when {
                    lastPerformed == null -> LocalDate.now()
                    else -> {
                        // Matching ignores case; any unlisted frequency falls back to one year.
                        when (measure.frequency.lowercase()) {
                            "yearly", "annual" -> lastPerformed.plusYears(1)
                            "biennial", "every 2 years" -> lastPerformed.plusYears(2)
                            "every 3 years" -> lastPerformed.plusYears(3)
                            "every 5 years" -> lastPerformed.plusYears(5)
                            "every 10 years" -> lastPerformed.plusYears(10)
                            else -> lastPerformed.plusYears(1)
                        }
                    }
                }

                // Due today counts as a gap, e.g. last performed exactly one year ago under
                // "annual".
                if (dueDate.isBefore(LocalDate.now()) || dueDate.isEqual(LocalDate.now())) {
                    dueGaps.add(
                        CareGap(
                            measure = measure,
                            dueDate = dueDate,
                            lastPerformed = lastPerformed,
                            status = CareGapStatus.OPEN
                        )
                    )
                }
            }

        return dueGaps
    }

    /**
     * Gets care gaps as a flow
     */
    fun getCareGapsFlow(measureCategory: MeasureCategory?): Flow<List<CareGap>> = flow {
        // Emits a single snapshot of open gaps, then completes; a null category means all
        // categories.
        emit(
            careGaps
                .filter { gap -> measureCategory == null || gap.measure.category == measureCategory }
                .filter { gap -> gap.status == CareGapStatus.OPEN }
        )
    }

    // Date the measure was last performed; none is recorded yet
    private suspend fun lastPerformedDate(measure: QualityMeasure): LocalDate? {
        // Always null, so every kept measure is treated as never performed.
        return null
    }
}
