/*
 * Turns a medication administration record into lazy-list rows grouped by status, in the fixed
 * order LATE, DUE, GIVEN, HELD, REFUSED, NOT_GIVEN. Because the class is itself a function of
 * LazyListScope, an instance can be passed as LazyColumn content. Each section is a header
 * followed by one row per entry, and tapping a row passes that entry to onSelectMedication.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.torsario.parsai.bcma.AdministrationStatus
import com.torsario.parsai.bcma.MedicationAdministrationEntry
import com.torsario.parsai.bcma.MedicationAdministrationRecord

/**
 * LazyColumn content builder for the List view mode.
 *
 * Groups [AdministrationStatus.LATE], [AdministrationStatus.DUE],
 * [AdministrationStatus.GIVEN], plus HELD / REFUSED / NOT_GIVEN, with section headers.
 */
internal class ListViewContent(
    private val mar: MedicationAdministrationRecord,
    private val onSelectMedication: (MedicationAdministrationEntry) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) = with(scope) {
        // groupBy keeps entries in their original order within each status, and a status with no
        // entries gets no key, so its header is skipped; entries with any status other than these
        // six are never shown.
        val groups = mar.entries.groupBy { it.status }

        // LATE
        groups[AdministrationStatus.LATE]?.let { late ->
            item { lateSectionHeader(late) }
            items(late) { entry ->
                medicationListItem(entry) { onSelectMedication(entry) }
            }
        }

        // DUE
        groups[AdministrationStatus.DUE]?.let { due ->
            item { dueSectionHeader(due) }
            items(due) { entry ->
                medicationListItem(entry) { onSelectMedication(entry) }
            }
        }

        // GIVEN
        groups[AdministrationStatus.GIVEN]?.let { given ->
            item { givenSectionHeader(given) }
            items(given) { entry ->
                medicationListItem(entry) { onSelectMedication(entry) }
            }
        }

        // HELD, REFUSED, NOT_GIVEN
        listOf(
            AdministrationStatus.HELD,
            AdministrationStatus.REFUSED,
            AdministrationStatus.NOT_GIVEN,
        ).forEach { status ->
            groups[status]?.let { entries ->
                item { statusSectionHeader(status, entries) }
                // For example, two REFUSED entries and no HELD ones yield a REFUSED header with
                // two rows and nothing at all for HELD.
                items(entries) { entry ->
                    medicationListItem(entry) { onSelectMedication(entry) }
                }
            }
        }
    }
}
