/*
 * Renders a scrollable form for overriding a medication safety check. It shows a warning banner,
 * one selectable card per OverrideReason entry, a free-text reason field for OTHER, password and
 * confirmation fields, and a risk acknowledgement checkbox. Every input lives in a MutableState
 * supplied by the caller, so each control writes straight into that state and the form recomposes
 * when any of them changes. Beyond flagging a mismatched confirmation, the form does no validation
 * and has no submit action; the caller reads the states to decide what happens next.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.OverrideReason

/**
 * Apart from scroll position, no state is held here, so the caller must create the five states
 * (typically remembered) and keep them alive for as long as the form is shown.
 */
@Composable
internal fun OverrideScreenContent(
    selectedReason: MutableState<OverrideReason>,
    customReason: MutableState<String>,
    password: MutableState<String>,
    confirmPassword: MutableState<String>,
    acknowledgeRisk: MutableState<Boolean>,
) {
    // rememberScrollState keeps the scroll offset across recompositions, and verticalScroll lets
    // the full form be reached when it is taller than the screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Warning banner
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.errorContainer,
        ) {
            Row(
                modifier = Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The content description is null because the text beside the icon already carries
                // the message for accessibility services.
                Icon(Icons.Default.Warning, null, tint = MaterialTheme.colorScheme.error)
                Spacer(Modifier.width(8.dp))
                Text(
                    "You are overriding a safety check. This action will be logged and " +
                        "requires password verification.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onErrorContainer,
                )
            }
        }

        // Reason selection
        Text("Select Override Reason", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)

        // A card is built for each enum entry in declaration order, so adding an entry to
        // OverrideReason adds a card with no change here. selectedReason holds a single value, so
        // at most one card shows as selected.
        OverrideReason.entries.forEach { reason ->
            val isSelected = selectedReason.value == reason
            // The card's onClick and the RadioButton's onClick both assign the same reason, so a
            // tap anywhere on the card selects it.
            Surface(
                onClick = { selectedReason.value = reason },
                shape = RoundedCornerShape(8.dp),
                color = if (isSelected) MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.5f)
                else MaterialTheme.colorScheme.surfaceVariant,
                border = if (isSelected) androidx.compose.foundation.BorderStroke(
                    2.dp,
                    MaterialTheme.colorScheme.error
                ) else null,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(
                        selected = isSelected,
                        onClick = { selectedReason.value = reason },
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = reason.displayName,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }

        // Custom reason (visible for Other)
        if (selectedReason.value == OverrideReason.OTHER) {
            // The field is composed only while OTHER is selected. Choosing another reason hides it
            // but does not clear customReason, so returning to OTHER shows the earlier text and
            // the caller still sees it.
            OutlinedTextField(
                value = customReason.value,
                onValueChange = { customReason.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Specify reason") },
                minLines = 2,
            )
        }

        HorizontalDivider()

        // Password section
        Text("Password Verification", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        Text(
            "Enter your password to confirm override",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        // PasswordVisualTransformation only masks what is displayed; password.value still holds
        // the plain characters typed.
        OutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Password") },
            leadingIcon = { Icon(Icons.Default.Lock, null) },
            visualTransformation = PasswordVisualTransformation(),
        )

        // The error state and its message use the same condition. For example, with password "abc"
        // and confirmation "ab" the error appears. An empty confirmation never shows it, so the
        // field is not marked red before the user types. The comparison is exact and
        // case-sensitive.
        OutlinedTextField(
            value = confirmPassword.value,
            onValueChange = { confirmPassword.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Confirm Password") },
            leadingIcon = { Icon(Icons.Default.Lock, null) },
            visualTransformation = PasswordVisualTransformation(),
            isError = confirmPassword.value.isNotEmpty()
                && confirmPassword.value != password.value,
            supportingText = if (confirmPassword.value.isNotEmpty()
                && confirmPassword.value != password.value
            ) {
                { Text("Passwords do not match") }
            } else null,
        )

        HorizontalDivider()

        // Risk acknowledgment
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Checking the box only sets acknowledgeRisk to true; anything that depends on the
            // acknowledgement must read that state. Its checked color uses the error color to
            // match the banner.
            Checkbox(
                checked = acknowledgeRisk.value,
                onCheckedChange = { acknowledgeRisk.value = it },
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.error,
                ),
            )
            Spacer(Modifier.width(8.dp))
            Text(
                "I acknowledge that this override bypasses medication safety checks " +
                    "and I accept responsibility for this action.",
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
