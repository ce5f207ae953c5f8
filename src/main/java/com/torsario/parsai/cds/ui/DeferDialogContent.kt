/*
 * Renders the body of a defer dialog: a prompt naming the advisory, four preset chips, a slider
 * for a custom day count and a tinted note. Every control reads and writes the one selectedDays
 * state passed in by the caller, who owns it and reads the chosen value from it. Picking a chip
 * therefore moves the slider and updates both labels. The note is drawn by
 * DeferDialogSurfaceContent from the same state, so it tracks each change too.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class DeferDialogContent(
    private val advisoryName: String,
    private val selectedDays: MutableState<Int>,
) {
    @Composable
    fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Defer \"$advisoryName\" for:",
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Quick-select chips
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // A chip shows as selected only when the state equals its value exactly, so a
                // slider value such as 20 leaves all four unselected. remember(days) keeps one
                // click lambda per chip across recompositions.
                listOf(7, 14, 30, 90).forEach { days ->
                    FilterChip(
                        selected = selectedDays.value == days,
                        onClick = remember(days) { { selectedDays.value = days } },
                        label = { Text("${days}d") },
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Custom slider
            Text(
                text = "Custom: ${selectedDays.value} days",
                style = MaterialTheme.typography.labelMedium,
            )
            // With a range of 1 to 180 and 178 steps, the slider has 180 stops, the two ends plus
            // 178 between them, one for each whole day. toInt then turns the snapped float into
            // that day count.
            Slider(
                value = selectedDays.value.toFloat(),
                onValueChange = remember<(Float) -> Unit> { { selectedDays.value = it.toInt() } },
                valueRange = 1f..180f,
                steps = 178,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Reappearance note
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = Color(0xFFFFF3E0),
            ) {
                // Passing the same state object lets the note's day count follow chip and slider
                // changes with no callback.
                DeferDialogSurfaceContent(selectedDays).invoke()
            }
        }
    }
}
