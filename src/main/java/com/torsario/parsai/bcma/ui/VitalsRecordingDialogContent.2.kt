/*
 * Draws a vertically scrolling form of eight text fields, two per row, each bound to one of the
 * string states passed in at construction. Each keystroke writes the field's raw text straight
 * back into its state, so whoever owns those states sees the current entries; nothing is parsed,
 * trimmed or checked here. Because the class is itself a no-argument composable function value, it
 * can be handed to any slot that expects such content.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The caller creates and holds all eight states; this class only reads each value during
 * composition and overwrites it from the matching field's change callback, so entered text lasts
 * only as long as the caller keeps the same state instances.
 */
@Suppress("LongParameterList")
internal class VitalsRecordingDialogContent(
    private val systolic: MutableState<String>,
    private val diastolic: MutableState<String>,
    private val heartRate: MutableState<String>,
    private val respRate: MutableState<String>,
    private val temp: MutableState<String>,
    private val spO2: MutableState<String>,
    private val pain: MutableState<String>,
    private val glucose: MutableState<String>,
) : @Composable @UiComposable () -> Unit {
    /**
     * Reading each state's value while composing subscribes this content to it, so a write from
     * any source, typing here or a reset by the caller, recomposes the form with the new text.
     */
    @Suppress("LongMethod")
    @Composable
    override fun invoke() {
        // The vertical scroll lets the eight fields stay reachable when the column is taller than
        // the space it gets, and the spacing puts 8dp between consecutive rows.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // BP
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Both fields in a row use weight 1, so each takes half of the row width left
                // after the 8dp gap between them. The number keyboard type only chooses the soft
                // keyboard; the change callback stores whatever text arrives unchanged, so a value
                // such as an empty string or one with letters can reach the state.
                OutlinedTextField(
                    value = systolic.value,
                    onValueChange = { systolic.value = it },
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    label = AdministrationScreenLambdas.administrationLambda13,
                    suffix = AdministrationScreenLambdas.administrationLambda14,
                )
                // Mirrors the field before it, with its own state and its own label and suffix
                // content.
                OutlinedTextField(
                    value = diastolic.value,
                    onValueChange = { diastolic.value = it },
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    label = AdministrationScreenLambdas.administrationLambda15,
                    suffix = AdministrationScreenLambdas.administrationLambda16,
                )
            }
            // HR + RR
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                OutlinedTextField(
                    value = heartRate.value,
                    onValueChange = { heartRate.value = it },
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    label = AdministrationScreenLambdas.administrationLambda17,
                    suffix = AdministrationScreenLambdas.administrationLambda18,
                )
                OutlinedTextField(
                    value = respRate.value,
                    onValueChange = { respRate.value = it },
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    label = AdministrationScreenLambdas.administrationLambda19,
                    suffix = AdministrationScreenLambdas.administrationLambda20,
                )
            }
            // Temp + SpO2
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // This is the only field with the decimal keyboard type, so a decimal separator
                // can be typed here from the soft keyboard; the other seven ask for the plain
                // number keyboard.
                OutlinedTextField(
                    value = temp.value,
                    onValueChange = { temp.value = it },
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    label = AdministrationScreenLambdas.administrationLambda21,
                    suffix = AdministrationScreenLambdas.administrationLambda22,
                )
                // Like the other number fields, it accepts any text in its state, so the range of
                // the stored value is not limited here.
                OutlinedTextField(
                    value = spO2.value,
                    onValueChange = { spO2.value = it },
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    label = AdministrationScreenLambdas.administrationLambda23,
                    suffix = AdministrationScreenLambdas.administrationLambda24,
                )
            }
            // Pain + Glucose
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Unlike the other seven fields, this one passes no suffix, so only its label is
                // shown.
                OutlinedTextField(
                    value = pain.value,
                    onValueChange = { pain.value = it },
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    label = AdministrationScreenLambdas.administrationLambda25,
                )
                // The last field, paired with the one above in the final row.
                OutlinedTextField(
                    value = glucose.value,
                    onValueChange = { glucose.value = it },
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    label = AdministrationScreenLambdas.administrationLambda26,
                    suffix = AdministrationScreenLambdas.administrationLambda27,
                )
            }
        }
    }

}
