/*
 * Draws one thread message as column content, with the sender name and formatted timestamp on a
 * top row and the body text below. The message and date format are fixed when the object is built
 * and are read on each invocation. The ColumnScope passed in goes unused, because a new Column is
 * laid out inside it.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.InboxMessage
import java.text.SimpleDateFormat

internal class ThreadMessageItemLambda1(private val message: InboxMessage, private val format: SimpleDateFormat) : @Composable (ColumnScope) -> Unit {
	@Composable
	override fun invoke(scope: ColumnScope) {
		Column(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
			// SpaceBetween pushes the name to the start edge and the time to the end edge.
			Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
				Text(text = message.senderName, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
				// Formatting runs on every recomposition, using the captured format's pattern and
				// locale.
				val s: String = format.format(message.timestamp)
				Text(text = s, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
			}
			Spacer(modifier = Modifier.height(8.dp))
			Text(text = message.body, style = MaterialTheme.typography.bodyMedium)
		}
	}
}
