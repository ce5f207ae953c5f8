/*
 * Draws one row for a patient: a round avatar with a person icon, then a column with the patient's
 * name in bold and a warning line beneath it. The warning line always shows the fixed label. It
 * adds the allergen, plus the reaction in parentheses when there is one, only when the given
 * ValueBase is a PatientAllergy; for any other ValueBase only the label appears. Content is an
 * extension on ColumnScope, so it can only be called inside a Column's content lambda. Both
 * constructor values are plain fields read during composition, so showing different data needs a
 * new instance.
 */
package com.torsario.parsai.cds.ui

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.PatientAllergy
import com.torsario.parsai.cds.ValueBase

class PatientAllergyInfoRow(
    private val patientName: String,
    private val allergen: ValueBase
) {

    @Composable
    fun ColumnScope.Content() {
        // The row fills the width with 16dp padding on every side, and its children are vertically
        // centred so the avatar lines up with the two-line text column.
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clipping to CircleShape before applying the background means only the circle is
            // filled; putting background first would paint a square behind the clip.
            Box(
                modifier = Modifier.Companion
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFC62828)), // Background of the avatar
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Icon(
                    imageVector = Icons.Default.Person,
                    contentDescription = null,
                    modifier = Modifier.Companion.size(28.dp),
                    tint = Color.Companion.White // Always white on avatar
                )
            }
            // This 16dp gap matches the outer padding.
            Spacer(modifier = Modifier.Companion.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.Start
            ) {
                Text(
                    text = patientName,
                    fontWeight = FontWeight.Companion.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is also decorative; the label text next to it carries the meaning.
                    Icon(
                        imageVector = Icons.Default.Warning,
                        contentDescription = null,
                        modifier = Modifier.Companion.size(16.dp),
                        tint = Color(0xFFC62828)
                    )
                    Spacer(modifier = Modifier.Companion.width(4.dp))
                    // As an example, allergen "Penicillin" with reaction "Hives" gives "Documented
                    // Allergy: Penicillin (Hives)", and a null reaction gives "Documented Allergy:
                    // Penicillin"; the leading space in the appended text separates it from the
                    // colon.
                    Text(
                        text = "Documented Allergy:",
                        color = Color(0xFFC62828),
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The allergen and the reaction the chart documents
                    (allergen as? PatientAllergy)?.let { Text(" ${it.allergen}" + it.reaction?.let { r -> " ($r)" }.orEmpty(), color = Color(0xFFC62828), style = MaterialTheme.typography.bodySmall) }
                }
            }
        }

    }
}
