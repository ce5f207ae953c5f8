/*
 * Builds the pieces of the care gaps view from a list of CareGap. These are a horizontal summary
 * of total, urgent and past-due counts, filter chips for the categories present, a per-patient
 * header, and an expandable card per gap with buttons for its suggested orders. No selection or
 * expansion state is kept here; chips, cards and order buttons report only through the callbacks
 * given. categoryIcon and PriorityBadge map each category and each priority to the icon and color
 * these parts use.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChildCare
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.HealthAndSafety
import androidx.compose.material.icons.filled.Medication
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Vaccines
import androidx.compose.material.icons.filled.Woman
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.CareGap
import com.torsario.parsai.cds.CareGapPriority
import com.torsario.parsai.cds.MeasureCategory
import com.torsario.parsai.cds.SuggestedOrder
import java.time.LocalDate

// The parts CareGapsScreen and CareGapDetailDialog name that survive only as names or as their
// bodies' fragments (CareGapPatientHeaderItem, UrgentCountText, PriorityBadgeText,
// SuggestedOrderButtonContent, the CareGapsSummary*Item cards).

@Composable
internal fun CareGapsSummary(careGaps: List<CareGap>) {
    // All three counts are recomputed from the full list on every composition.
    LazyRow(contentPadding = PaddingValues(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        item { CareGapsSummaryTotalItem(careGaps) }
        // Only gaps whose priority is exactly URGENT count here.
        item { CareGapsSummaryUrgentItem(careGaps.count { it.priority == CareGapPriority.URGENT }) }
        // Past due means a due date strictly before today in the device's default time zone, so a
        // gap due today isn't counted.
        item { CareGapsSummaryPastDueItem(careGaps.count { it.dueDate.isBefore(LocalDate.now()) }) }
    }
}

/**
 * The count arrives already formatted as a String; icon and count both take the given color.
 */
@Composable
internal fun SummaryCard(title: String, count: String, color: Color, icon: ImageVector) {
    Card {
        Column(Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, contentDescription = null, tint = color)
            Text(count, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = color)
            Text(title, style = MaterialTheme.typography.labelSmall)
        }
    }
}

@Composable
internal fun CategoryFilterChips(selectedCategory: MeasureCategory?, onCategoryChange: (MeasureCategory?) -> Unit, careGaps: List<CareGap>) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The All chip stands for no filter: it is selected while the category is null and sends
        // null back.
        item { FilterChip(selected = selectedCategory == null, onClick = { onCategoryChange(null) }, label = { Text("All") }) }
        // One chip per category that occurs in the gaps, in first-appearance order: gaps in
        // DIABETES, IMMUNIZATION, DIABETES give chips All, DIABETES, IMMUNIZATION. Underscores
        // become spaces, so CANCER_SCREENING reads CANCER SCREENING.
        items(careGaps.map { it.measure.category }.distinct()) { category ->
            FilterChip(
                selected = selectedCategory == category,
                onClick = { onCategoryChange(category) },
                label = { Text(category.name.replace("_", " ")) },
                leadingIcon = { Icon(categoryIcon(category), contentDescription = null) }
            )
        }
    }
}

@Composable
internal fun LazyItemScope.CareGapGroupHeader(gaps: List<CareGap>) = CareGapPatientHeaderItem(gaps)(this)

@Composable
internal fun PatientGapsHeader(patientName: String, gapCount: Int, urgentCount: Int) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the name all remaining width, pushing the count and badge to the row's
        // end.
        Text(patientName, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
        Text("$gapCount gaps", style = MaterialTheme.typography.labelMedium)
        // The spacer and urgent badge appear only when urgentCount is above zero.
        if (urgentCount > 0) {
            Spacer(Modifier.width(8.dp))
            // Same color value as URGENT in PriorityBadge, at 10% alpha.
            Surface(shape = RoundedCornerShape(4.dp), color = Color(0xFFD32F2F).copy(alpha = 0.1f)) { UrgentCountText(urgentCount)() }
        }
    }
}

@Composable
internal fun CareGapCard(gap: CareGap, isExpanded: Boolean, onExpandToggle: () -> Unit, onOrderClick: (SuggestedOrder) -> Unit, onCardClick: () -> Unit) {
    // A tap anywhere on the card calls onCardClick, while the expand button takes its own taps and
    // calls onExpandToggle.
    Card(onClick = onCardClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(categoryIcon(gap.measure.category), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(8.dp))
                Column(Modifier.weight(1f)) {
                    Text(gap.measure.name, fontWeight = FontWeight.Bold)
                    Text("Due: ${gap.dueDate}", style = MaterialTheme.typography.bodySmall)
                }
                PriorityBadge(gap.priority)
                IconButton(onClick = onExpandToggle) {
                    Icon(if (isExpanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore, contentDescription = "Expand")
                }
            }
            // Description and order buttons show only when expanded; each button reports its own
            // order.
            if (isExpanded) {
                Text(gap.measure.description, style = MaterialTheme.typography.bodySmall)
                gap.suggestedOrders.forEach { order -> SuggestedOrderButton(order) { onOrderClick(order) } }
            }
        }
    }
}

/**
 * The when has no else, so it must name every MeasureCategory: a new constant fails compilation
 * until it gets an icon here. PREVENTIVE_CARE and CHRONIC_DISEASE share one icon.
 */
internal fun categoryIcon(category: MeasureCategory): ImageVector = when (category) {
    MeasureCategory.CANCER_SCREENING -> Icons.Filled.Search
    MeasureCategory.CARDIOVASCULAR -> Icons.Filled.Favorite
    MeasureCategory.DIABETES -> Icons.Filled.MonitorHeart
    MeasureCategory.IMMUNIZATION -> Icons.Filled.Vaccines
    MeasureCategory.PREVENTIVE_CARE, MeasureCategory.CHRONIC_DISEASE -> Icons.Filled.HealthAndSafety
    MeasureCategory.BEHAVIORAL_HEALTH -> Icons.Filled.Psychology
    MeasureCategory.PEDIATRIC -> Icons.Filled.ChildCare
    MeasureCategory.WOMENS_HEALTH -> Icons.Filled.Woman
    MeasureCategory.MEDICATION_ADHERENCE -> Icons.Filled.Medication
}

@Composable
internal fun PriorityBadge(priority: CareGapPriority) {
    // Exhaustive over CareGapPriority in the same way; URGENT uses the same color value as the
    // urgent count badge.
    val color = when (priority) {
        CareGapPriority.URGENT -> Color(0xFFD32F2F)
        CareGapPriority.ROUTINE -> Color(0xFF1976D2)
        CareGapPriority.LOW -> Color(0xFF388E3C)
    }
    // The background is the priority color at 15% alpha; the label shows the enum name in the full
    // color.
    Surface(shape = RoundedCornerShape(4.dp), color = color.copy(alpha = 0.15f)) { PriorityBadgeText(priority.name, color)() }
}

@Composable
internal fun InfoRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        // A fixed 120 dp label column lines values up across rows, and the label gets a colon
        // appended.
        Text("$label:", style = MaterialTheme.typography.labelMedium, modifier = Modifier.width(120.dp))
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
internal fun SuggestedOrderButton(order: SuggestedOrder, onClick: () -> Unit) {
    // with makes the SuggestedOrderButtonContent object the receiver, and invoke() runs it inside
    // the button.
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { with(SuggestedOrderButtonContent(order)) { invoke() } }
}
