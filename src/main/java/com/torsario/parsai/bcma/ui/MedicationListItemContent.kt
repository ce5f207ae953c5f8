/*
 * Draws one medication entry as a horizontal card row: a status-coloured dot, a weighted info
 * column, and a status badge. statusColor is supplied by the caller and reused for the dot, the
 * given-time text and every part of the badge. The info column shows the name with an optional
 * high-alert icon, then the dose and route, the scheduled time, and the actual time only when one
 * is recorded.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.MedicationAdministrationEntry

/**
 * Individual medication row showing name, dose, schedule, status, and route.
 */
internal class MedicationListItemContent(

	private val statusColor: Color,

	private val entry: MedicationAdministrationEntry) : @Composable (ColumnScope) -> Unit {

	@Composable
	override fun invoke(
		p1: ColumnScope
	) {
		// Read once so the name, alert check and route below all use the same medication.
		val medication = entry.medication

		// The info column takes the leftover width through weight(1f), so the badge sits at the
		// trailing edge.
		Row(
			modifier = Modifier.fillMaxWidth().padding(12.dp),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically
		) {
			// Status indicator dot
			Box(
				modifier = Modifier.size(8.dp).clip(CircleShape).background(statusColor)
			)

			// Fixed gap between the dot and the text column.
			Spacer(modifier = Modifier.width(12.dp))

			// Medication info
			Column(
				modifier = Modifier.weight(1f),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				Row(
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.CenterVertically
				) {
					// The name and the optional warning icon share this inner row, so the icon
					// follows the name inline.
					Text(
						text = medication.displayName,
						style = MaterialTheme.typography.bodyLarge,
						fontWeight = FontWeight.Medium
					)

					// High alert indicator
					if (medication.hasHighAlert()) {
						// This spacer exists only when the icon does, so names without an alert
						// have no trailing gap.
						Spacer(modifier = Modifier.width(4.dp))
						// contentDescription gives screen readers a label for the otherwise purely
						// visual icon.
						Icon(
							imageVector = Icons.Default.Warning,
							contentDescription = "High Alert",
							modifier = Modifier.size(16.dp),
							tint = Color(0xFFFF9800)
						)
					}
				}

				// Dose and route name are joined by a single space.
				Text(
					text = "${entry.scheduledDose} ${medication.route.displayName}",
					style = MaterialTheme.typography.bodyMedium
				)

				// The formatting of the scheduled time is left entirely to the entry.
				Text(
					text = "Scheduled: ${entry.formatScheduledTime()}",
					style = MaterialTheme.typography.bodySmall,
					color = MaterialTheme.colorScheme.onSurfaceVariant
				)

				// Show actual time if given
				entry.actualTime?.let { time ->
					// 12-hour clock with AM/PM suffix
					var hour = time.hour
					val minute = time.minute
					// AM or PM is decided from the original 24-hour value, before hour is
					// rewritten below.
					val amPm = if (hour < 12) "AM" else "PM"
					if (hour == 0) {
						// Midnight is shown as 12, for example 0:30 becomes 12:30 AM.
						hour = 12
					} else if (hour > 12) {
						// Afternoon hours drop by 12, for example 13:05 becomes 1:05 PM. Noon
						// stays 12 and gets PM.
						hour -= 12
					}
					// %02d pads the minute to two digits, so 9:5 prints as 9:05.
					Text(
						text = "Given: ${String.format("%d:%02d %s", hour, minute, amPm)}",
						style = MaterialTheme.typography.bodySmall,
						color = statusColor
					)
				}
			}

			// Status badge
			Surface(
				shape = RoundedCornerShape(4.dp),
				color = statusColor.copy(alpha = 0.2f),
				border = BorderStroke(1.dp, statusColor)
			) {
				// Badge text is the status display name, drawn in statusColor over a 20%-alpha
				// fill of the same colour.
				Text(
					text = entry.status.displayName,
					style = MaterialTheme.typography.labelSmall,
					color = statusColor,
					fontWeight = FontWeight.Bold,
					modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
				)
			}
		}
	}

}
