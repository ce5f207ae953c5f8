/*
 * Draws a patient's medication administration record in the three layouts named by MARViewMode: an
 * hour-by-hour timeline ending in a PRN section, a two-column grid of cards, and a list. It also
 * provides a date selector that steps one day at a time and a patient header. Every view passes a
 * tapped entry to the same onSelectMedication callback. Timeline rows and prnMedicationItem both
 * use medicationListItem, whose color, like the section headers' color, is parsed from the
 * status's colorHex.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.AdministrationStatus
import com.torsario.parsai.bcma.MedicationAdministrationEntry
import com.torsario.parsai.bcma.MedicationAdministrationRecord
import com.torsario.parsai.bcma.PatientWristband
import java.time.LocalDate

// The parts of PatientMARScreen that survive only as names: the view modes, the date selector, the
// patient header and the three views of the record (the list view's content is ListViewContent, the
// timeline's PRN section PrnSectionContent).

enum class MARViewMode { TIMELINE, GRID, LIST }

/**
 * Each arrow moves exactly one day through LocalDate, which handles month and year ends, with no
 * bound either way; the label is the ISO form from toString, yyyy-MM-dd.
 */
@Composable
internal fun MARDateSelector(selectedDate: LocalDate, onDateChange: (LocalDate) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        IconButton(onClick = { onDateChange(selectedDate.minusDays(1)) }) { Icon(Icons.Default.ChevronLeft, "Previous day") }
        Text(selectedDate.toString(), fontWeight = FontWeight.Bold)
        IconButton(onClick = { onDateChange(selectedDate.plusDays(1)) }) { Icon(Icons.Default.ChevronRight, "Next day") }
    }
}

@Composable
internal fun PatientHeader(patient: PatientWristband) {
    Row(Modifier.padding(horizontal = 16.dp)) { PatientInfoCard(patient) }
}

@Composable
internal fun MARListView(mar: MedicationAdministrationRecord, onSelectMedication: (MedicationAdministrationEntry) -> Unit) {
    // ListViewContent returns an extension lambda on the LazyColumn's scope, applied here with
    // this.
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) { ListViewContent(mar, onSelectMedication)(this) }
}

@Composable
internal fun MARTimelineView(mar: MedicationAdministrationRecord, onSelectMedication: (MedicationAdministrationEntry) -> Unit) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        // Entries are sorted by scheduled time before grouping by hour, and groupBy keeps
        // first-seen key order, so groups follow their earliest entry and entries stay in time
        // order within each. Example: 14:30, 08:00, 08:15 give group 8 with 08:00 and 08:15, then
        // group 14 with 14:30.
        mar.entries.sortedBy { it.scheduledTime }.groupBy { it.scheduledTime.hour }.forEach { (hour, entries) ->
            item { Text("%02d:00".format(hour), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold) }
            // No item key is given, so rows are identified by their position.
            items(entries) { entry -> medicationListItem(entry) { onSelectMedication(entry) } }
        }
        // The PRN section is added as the last item after every hourly group, including when the
        // record has no scheduled entries.
        item { PrnSectionHost(mar.prnMedications, onSelectMedication).Content() }
    }
}

@Composable
internal fun prnSection(prnMedications: List<MedicationAdministrationEntry>, onSelectMedication: (MedicationAdministrationEntry) -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = 8.dp)) { with(PrnSectionContent(prnMedications, onSelectMedication)) { Content() } }
}

@Composable
internal fun prnMedicationItem(entry: MedicationAdministrationEntry, onClick: () -> Unit) = medicationListItem(entry, onClick)

@Composable
internal fun MARGridView(mar: MedicationAdministrationRecord, onSelectMedication: (MedicationAdministrationEntry) -> Unit) {
    // Two fixed columns filled row by row in the record's own entry order, unsorted; only a LATE
    // status makes the card content's second argument true.
    LazyVerticalGrid(GridCells.Fixed(2), Modifier.fillMaxSize(), contentPadding = PaddingValues(8.dp)) {
        items(mar.entries.size) { index ->
            val entry = mar.entries[index]
            Card(onClick = { onSelectMedication(entry) }, modifier = Modifier.padding(4.dp)) {
                MedicationCardContent(entry, entry.status == AdministrationStatus.LATE)(this)
            }
        }
    }
}

/**
 * These wrappers only fix which status statusSectionHeader gets.
 */
@Composable
internal fun lateSectionHeader(entries: List<MedicationAdministrationEntry>) = statusSectionHeader(AdministrationStatus.LATE, entries)

@Composable
internal fun dueSectionHeader(entries: List<MedicationAdministrationEntry>) = statusSectionHeader(AdministrationStatus.DUE, entries)

@Composable
internal fun givenSectionHeader(entries: List<MedicationAdministrationEntry>) = statusSectionHeader(AdministrationStatus.GIVEN, entries)

@Composable
internal fun statusSectionHeader(status: AdministrationStatus, entries: List<MedicationAdministrationEntry>) {
    // The label is the status display name in upper case plus the count; for example, a display
    // name Due with 3 entries gives DUE (3). parseColor accepts #RRGGBB or #AARRGGBB and throws
    // IllegalArgumentException for a string it can't parse.
    Text(
        "${status.displayName.uppercase()} (${entries.size})",
        modifier = Modifier.padding(vertical = 8.dp),
        color = Color(android.graphics.Color.parseColor(status.colorHex)),
        style = MaterialTheme.typography.titleSmall,
        fontWeight = FontWeight.Bold
    )
}

@Composable
internal fun medicationListItem(entry: MedicationAdministrationEntry, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The status color is parsed on every composition and handed to the row content with the
        // entry.
        MedicationListItemContent(Color(android.graphics.Color.parseColor(entry.status.colorHex)), entry)(this)
    }
}
