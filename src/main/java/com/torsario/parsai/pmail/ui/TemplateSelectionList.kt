/*
 * Fills a lazy list with one clickable card per MedicalTemplate entry, in enum declaration order.
 * Each card shows an icon picked per template, the display name and a description cut to two
 * lines. Tapping a card plays a long-press haptic and then hands that template to
 * onTemplateSelected. The class acts as a LazyListScope builder, so it only registers items, and
 * the list composes the cards later.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Approval
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.EventRepeat
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.Medication
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.material.icons.filled.Science
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torsario.parsai.pmail.MedicalTemplate

internal class TemplateSelectionList(
    private val haptics: HapticFeedback,
    private val onTemplateSelected: (MedicalTemplate) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Items are registered by count and looked up by index in entries, so the list length
        // always follows the enum. With the eleven entries matched below, this registers indices 0
        // to 10.
        scope.items(MedicalTemplate.entries.size) { index ->
            val template = MedicalTemplate.entries[index]
            Card(
                modifier = Modifier
                    .width(160.dp)
                    .clickable {
                        // The haptic plays first, before the selection callback runs.
                        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                        onTemplateSelected(template)
                    },
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant,
                ),
            ) {
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Icon(
                        when (template) {
                            MedicalTemplate.APPOINTMENT_REMINDER -> Icons.Filled.Event
                            MedicalTemplate.LAB_RESULTS -> Icons.Filled.Science
                            MedicalTemplate.PRESCRIPTION_READY -> Icons.Filled.Medication
                            MedicalTemplate.REFERRAL_LETTER -> Icons.Filled.PersonSearch
                            MedicalTemplate.PRIOR_AUTH -> Icons.Filled.Approval
                            MedicalTemplate.TEST_INSTRUCTIONS -> Icons.Filled.Assignment
                            MedicalTemplate.FOLLOWUP_REMINDER -> Icons.Filled.EventRepeat
                            MedicalTemplate.DISCHARGE_SUMMARY -> Icons.Filled.ExitToApp
                            MedicalTemplate.CONSULTATION_REQUEST -> Icons.Filled.MedicalServices
                            MedicalTemplate.INSURANCE_VERIFICATION -> Icons.Filled.VerifiedUser
                            MedicalTemplate.PATIENT_EDUCATION -> Icons.Filled.MenuBook
                        },
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(Modifier.height(8.dp))
                    // SemiBold overrides the weight from titleSmall for the template name.
                    Text(
                        template.displayName, fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.height(4.dp))
                    // The description is limited to two lines with an ellipsis, which keeps long
                    // descriptions from stretching the card.
                    Text(
                        template.description,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}
