/*
 * Builds the body of a drug-allergy alert dialog and returns it as a composable lambda, so nothing
 * is drawn until the caller invokes the result. Each section is first captured as a LazyItemScope
 * lambda, then placed in a fixed order inside a LazyColumn below a non-scrolling header. The three
 * MutableState holders belong to the caller. The reaction-history and alternatives sections flip
 * their flag in place, and the override path sets showOverrideDialog to true, so the caller's UI
 * recomposes when those values change. The cross-reactivity and reaction-history items appear only
 * under their own conditions, and every other item is always present.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.ClinicalCheckBase
import com.torsario.parsai.cds.ClinicalRuleBase

/**
 * Main dialog content
 */
@Composable
internal fun drugAllergyAlertDialogContent(
    isCrossReactivity: Boolean,
    allergyAlert: ClinicalRuleBase,
    patientName: String,
    showReactionHistory: MutableState<Boolean>,
    onSelectAlternative: (ClinicalCheckBase) -> Unit,
    showAlternatives: MutableState<Boolean>,
    onAcknowledge: () -> Unit,
    onCancel: () -> Unit,
    showOverrideDialog: MutableState<Boolean>
): @Composable (() -> Unit) {
    // Patient card with a neutral background and zero elevation: a round avatar badge, the patient
    // name, and a fixed subtitle line.
    val patientHeaderItem:
            @Composable
            (LazyItemScope.() -> Unit) = {
        Card(
                colors =
                        CardDefaults.cardColors(containerColor = Gray100),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Row(
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // A 48dp circle tinted with Red500 at 10% alpha. Clipping comes before the
                // background, so the tint fills only the circle.
                Box(
                        modifier =
                                Modifier.size(48.dp)
                                        .clip(CircleShape)
                                        .background(Red500.copy(alpha = 0.1f)),
                        contentAlignment = Alignment.Center
                ) {
                    // The escape is a UTF-16 surrogate pair, which forms one emoji character shown
                    // as the avatar glyph.
                    Text(text = "\uD83D\uDC64", style = Typography.titleLarge)
                }
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    Text(patientName, style = Typography.titleSmall, color = Gray900)
                    // The subtitle does not read allergyAlert.level. Each phrase is localized on
                    // its own and the two are joined with " - ".
                    Text(
                            text =
                                    "${"Allergy Alert".safeLocalized()} - ${
                                    "High Severity".safeLocalized()}",
                            style = Typography.labelMedium,
                            color = Gray600
                    )
                }
            }
        }
    }

    // The rule's alertMessage also goes through safeLocalized, so the rule text gets the same
    // localization path as the fixed labels.
    val alertSummaryItem:
            @Composable
            (LazyItemScope.() -> Unit) = {
        Text("Clinical Rule Triggered".safeLocalized(), style = Typography.titleMedium, color = Gray900)

        Text(allergyAlert.alertMessage.safeLocalized(), style = Typography.bodyMedium, color = Gray700)
    }

    // The item is only added when isCrossReactivity is true, yet the flag is still passed on to
    // crossReactivityCard.
    val crossReactivityItem:
            @Composable
            (LazyItemScope.() -> Unit) = {
        crossReactivityCard(isCrossReactivity, allergyAlert)
    }

    // Bordered card with the drug that triggered the rule, plus its current dose and frequency.
    val triggeringDrugItem:
            @Composable
            (LazyItemScope.() -> Unit) = {
        Text("Triggering Drug".safeLocalized(), style = Typography.titleSmall, color = Gray700)

        Card(
            colors = CardDefaults.cardColors(containerColor = Gray50),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, Gray200)
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text(allergyAlert.triggerDrugName, style = Typography.bodyMedium, color = Gray900)
                // The dose is placed directly before the word "dose". For example, triggerDose 500
                // and triggerFrequency "BID" render as "Current: 500dose • BID".
                Text(
                        "Current: ${allergyAlert.triggerDose}dose • ${
                        allergyAlert.triggerFrequency}",
                        style = Typography.bodySmall,
                        color = Gray600
                )
            }
        }
    }

    // Receives the current expansion flag and a lambda that inverts it. Writing the shared
    // MutableState recomposes this item with the new value.
    val reactionHistoryItem:
            @Composable
            (LazyItemScope.() -> Unit) = {
        reactionHistorySection(
                allergyAlert.reactionHistory,
                allergyAlert.reactionDate,
                showReactionHistory.value,
                { showReactionHistory.value = !showReactionHistory.value }
        )
    }

    // Same toggle pattern as the reaction history. onSelectAlternative is forwarded unchanged, so
    // a chosen ClinicalCheckBase goes straight back to the caller.
    val alternativesItem:
            @Composable
            (LazyItemScope.() -> Unit) = {
        alternativesSection(
                allergyAlert.alternatives,
                showAlternatives.value,
                { showAlternatives.value = !showAlternatives.value },
                onSelectAlternative
        )
    }

    // The cross-reactivity flag decides the warning variant. The second argument is always null
    // here.
    val warningMessageItem:
            @Composable
            (LazyItemScope.() -> Unit) = {
        warningMessageCard(isCrossReactivity, null)
    }

    // The override path is offered for any alert level other than INFO; for INFO a
    // separate Acknowledge button is added below the override section, so exactly one of the two
    // acknowledge routes is shown for a given alert.
    val overrideItem:
            @Composable
            (LazyItemScope.() -> Unit) = {
        val showOverride = allergyAlert.level != AlertLevel.INFO

        overrideSection(
                showOverride,
                true, // isAllergic
                { showOverrideDialog.value = true },
                onAcknowledge,
                onCancel
        )

        if (!showOverride) {
            // Shown only for INFO alerts, where overrideSection is told not to show the override
            // path.
            AlertConfirmationButton(
                    color = Teal600,
                    onClick = onAcknowledge,
                    "Acknowledge"
            )
        }
    }


    // The caller runs this lambda to render the dialog. The outer card takes 95% of the available
    // width, with rounded corners and raised elevation.
    return {
        Card(
            modifier = Modifier.fillMaxWidth(0.95f).padding(16.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = CardDefaults.cardElevation(12.dp)
        ) {
            Column {
                // The header sits outside the LazyColumn, so it stays visible while the list below
                // scrolls.
                AllergyAlertHeader(isCrossReactivity, null)

                // Scrollable content
                LazyColumn(
                    modifier =
                    Modifier.fillMaxWidth()
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The order of the item calls sets the on-screen order. Spacing of 16dp
                    // between items comes from the LazyColumn arrangement.
                    item {
                        patientHeaderItem()
                    }

                    item {
                        alertSummaryItem()
                    }

                    // Cross-reactivity warning (if applicable)
                    if (isCrossReactivity) {
                        item {
                            crossReactivityItem()
                        }
                    }

                    // Drug information
                    item {
                        triggeringDrugItem()
                    }

                    // Reaction history (if available)
                    if (allergyAlert.reactionHistory != null) {
                        // Skipped entirely when reactionHistory is null, so the toggle state is
                        // never read for alerts without a history.
                        item {
                            reactionHistoryItem()
                        }
                    }

                    // Alternatives
                    item {
                        alternativesItem()
                    }

                    // Warning message
                    item {
                        warningMessageItem()
                    }

                    // Override section
                    item {
                        // Always the last item, so the acknowledge, override and cancel controls
                        // appear only after the user scrolls past the alert details.
                        overrideItem()
                    }
                }
            }
        }
    }
}
