/*
 * Renders the given templates as a vertical column of full-width clickable cards, each showing the
 * template name above a shortened body preview. Tapping a card hands that template to
 * onSelectTemplate, and the list keeps no state of its own.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.inbox.MessageTemplate

class TemplateList(
    private val templates: List<MessageTemplate>,
    private val onSelectTemplate: (MessageTemplate) -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Draws one card per template in list order; an empty list draws an empty column, and
            // duplicate templates each get their own card.
            templates.forEach { template ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                        .clickable { onSelectTemplate(template) }
                ) {
                    Column(
                        modifier = Modifier.padding(12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The preview below always appends "...", even when the body is under 100
                        // characters, so a 20-character body shows all 20 characters followed by
                        // the ellipsis.
                        Text(
                            text = template.templateName,
                            style = MaterialTheme.typography.titleSmall,
                            fontWeight = FontWeight.Medium
                        )
                        // Preview of the body, cut to its first 100 characters
                        Text(
                            text = template.body.take(100) + "...",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
        }
    }
}
