/*
 * Builds the patient summary tab as lazy-list content. PatientSummaryTabList is called with a
 * LazyListScope and adds three items: a header, a patient info card and an emergency contact card.
 * Each item creates a small wrapper holding the same patient and calls it with that item's
 * LazyItemScope. Both card wrappers draw a full-width Card with 12dp rounded corners and pass the
 * Card's ColumnScope to a separate content class for its body.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.medical.Patient2 as Patient

/**
 * Because it implements Function1 with LazyListScope as its argument, an instance can be passed
 * wherever a list-building lambda of that shape is expected.
 */
internal class PatientSummaryTabList(private val patient: Patient) : Function1<LazyListScope, Unit> {
    public override fun invoke(scope: LazyListScope) {
        // Items appear top to bottom in the order they are added here, so the header always comes
        // before both cards.
        scope.item { PatientSummaryTabHeader(patient)(this) }
        scope.item { PatientSummaryTabInfoCard(patient)(this) }
        scope.item { PatientSummaryTabContactCard(patient)(this) }
    }
}

internal class PatientSummaryTabInfoCard(private val patient: Patient) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
            // Here `this` is the Card's ColumnScope, which is handed to the content class.
            PatientInfoCardContent(patient)(this)
        }
    }
}

internal class PatientSummaryTabContactCard(private val patient: Patient) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
            EmergencyContactCardContent(patient)(this)
        }
    }
}

internal class EmergencyContactCardContent(private val patient: Patient) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The 16dp padding insets the title and message from the Card's rounded edge.
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Emergency Contact",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The message is a fixed string and does not depend on the patient, so every patient
            // sees the same text.
            Text(
                text = "No emergency contact on file",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
