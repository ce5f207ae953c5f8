/*
 * Draws one mail list row from a single MailMessage: a circular avatar, a text column and a star
 * button, laid out left to right. The constructor fixes the message, the haptics handle and the
 * star callback, and invoke reads only those, so showing a changed message takes a new instance.
 * Read state, priority, patient name and attachment text decide the weights, colors and which tags
 * appear. The date label is worked out from the system clock each time the row composes.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torsario.parsai.pmail.MailMessage
import com.torsario.parsai.pmail.MailPriority
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
class MailMessageItemContent(
	private val message: MailMessage,
	private val haptics: HapticFeedback,
	private val onStarClick: () -> Unit
) {
	@Composable
	operator fun invoke(scope: ColumnScope) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(12.dp),
			verticalAlignment = Alignment.Top
		) {
			// Avatar: URGENT messages switch both the background and the letter to the error color
			// pair, and every other priority uses the primary container pair.
			Box(
				modifier = Modifier
					.size(48.dp)
					.clip(CircleShape)
					.background(
						if (message.priority == MailPriority.URGENT) {
							MaterialTheme.colorScheme.error
						} else {
							MaterialTheme.colorScheme.primaryContainer
						}
					),
				contentAlignment = Alignment.Center
			) {
				// Shows the first character of the sender name in upper case, so "zed" gives Z; an
				// empty name makes firstOrNull return null, and the letter falls back to ?.
				Text(
					text = message.fromName.firstOrNull()?.toString()?.uppercase() ?: "?",
					color = if (message.priority == MailPriority.URGENT) {
						MaterialTheme.colorScheme.onError
					} else {
						MaterialTheme.colorScheme.onPrimaryContainer
					},
					style = MaterialTheme.typography.titleMedium
				)
			}
			Spacer(
				modifier = Modifier
					.width(12.dp)
			)
			Column(
				modifier = Modifier
					.weight(1.0F),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				Row(
					modifier = Modifier
						.fillMaxWidth(),
					horizontalArrangement = Arrangement.SpaceBetween,
					verticalAlignment = Alignment.CenterVertically
				) {
					Text(
						text = message.fromName,
						modifier = Modifier.weight(1.0F),
						fontWeight = if (!message.isRead) {
							FontWeight.Bold
						} else {
							FontWeight.Normal
						},
						overflow = TextOverflow.Ellipsis,
						maxLines = 1,
						style = MaterialTheme.typography.titleSmall
					)
					// Time of day within a day, weekday within a week, otherwise month and day
					val currentTimeMillis: Long = System.currentTimeMillis()
					// Difference in milliseconds from now; a timestamp in the future makes this
					// negative, which falls into the first branch and shows a clock time.
					val diff: Long = currentTimeMillis - message.timestamp
					// 86400000 ms is 24 hours and 604800000 ms is seven days. A message 3 hours
					// old (diff 10800000) shows a time like 2:15 PM, one 3 days old shows a
					// weekday such as Tue, and older ones show a month and day such as Mar 4, all
					// in the default locale.
					val time: String = if (diff < 86400000L) {
						SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(message.timestamp))
					} else if (diff < 604800000L) {
						SimpleDateFormat("EEE", Locale.getDefault()).format(Date(message.timestamp))
					} else {
						SimpleDateFormat("MMM d", Locale.getDefault()).format(Date(message.timestamp))
					}

					Text(
						text = time,
						color = MaterialTheme.colorScheme.onSurfaceVariant,
						style = MaterialTheme.typography.labelSmall
					)
				}
				Spacer(modifier = Modifier.height(2.dp))

				Text(
					text = message.subject,
					fontWeight = if (!message.isRead) {
						FontWeight.SemiBold
					} else {
						FontWeight.Normal
					},
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,
					style = MaterialTheme.typography.bodyMedium
				)
				Spacer(modifier = Modifier.height(2.dp))

				// Newlines become spaces so the preview reads as one paragraph, and the cut to 100
				// characters limits the text before the two-line ellipsis applies.
				Text(
					text = message.body.replace("\n", " ").take(100),
					color = MaterialTheme.colorScheme.onSurfaceVariant,
					overflow = TextOverflow.Ellipsis,
					maxLines = 2,
					style = MaterialTheme.typography.bodySmall
				)
				// Copied to a local so the null check below smart-casts it for use inside the
				// chip's label lambda.
				val patientName = message.patientName
				// The tag row and its 8 dp spacer are added only when there is a patient name, a
				// priority other than NORMAL, or attachment text other than [].
				if (patientName != null || message.priority != MailPriority.NORMAL
					|| message.attachmentsJson != "[]"
				) {
					Spacer(
						modifier = Modifier
							.height(8.dp)
					)
					Row(
						horizontalArrangement = Arrangement.spacedBy(8.dp),
						verticalAlignment = Alignment.CenterVertically
					) {
						if (patientName != null) {
							AssistChip(
								onClick = {},
								label = { Text(text = patientName) },
								modifier = Modifier.height(24.dp),
								leadingIcon = {
									Icon(
										imageVector = Icons.Default.Person,
										contentDescription = null
									)
								}
							)
						}
						// Only HIGH and URGENT get a chip, labelled with the enum name and using
						// the priority's own color at 20% alpha as its background.
						if (message.priority == MailPriority.HIGH || message.priority == MailPriority.URGENT) {
							val colors = AssistChipDefaults.assistChipColors(
								containerColor = Color(message.priority.color).copy(alpha = 0.2f)
							)

							AssistChip(
								onClick = {},
								label = { Text(text = message.priority.name) },
								modifier = Modifier.height(24.dp),
								colors = colors
							)
						}
						// The attachment list is compared as raw text, so only the exact string []
						// counts as having no attachments.
						if (message.attachmentsJson != "[]") {
							Icon(
								imageVector = Icons.Default.AttachFile,
								contentDescription = "Has attachments",
								modifier = Modifier.size(16.dp),
								tint = MaterialTheme.colorScheme.onSurfaceVariant
							)
						}
					}
				}
			}

			// Plays long-press haptic feedback and then calls onStarClick; the icon does not
			// change here but follows message.isStarred, which only a new instance can change.
			IconButton(
				onClick = {
					haptics.performHapticFeedback(HapticFeedbackType.LongPress)
					onStarClick()
				},
				modifier = Modifier.size(40.dp)
			) {
				Icon(
					imageVector = if (message.isStarred) {
						Icons.Filled.Star
					} else {
						Icons.Default.StarBorder
					},
					contentDescription = if (message.isStarred) {
						"Starred"
					} else {
						"Not starred"
					},
					tint = if (message.isStarred) {
						// Starred uses a fixed color instead of a theme color, so it looks the
						// same in light and dark themes.
						Color(4294761471L)
					} else {
						MaterialTheme.colorScheme.onSurfaceVariant
					}
				)
			}
		}
	}
}
