/*
 * Gives one text field and a row of chips for calling the clinical tools of AIViewModel, and shows
 * what the view model reports back. The screen collects five flows from the view model: uiState,
 * the streamed response, the connection flag, the model list and the current model. Each chip
 * reads the trimmed field text at click time and passes it to one view model call. The chips do
 * not return results; they only start work, and any outcome comes back through those flows. The
 * lower half of the column then redraws from them, one block per non-empty result.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.ai.AIViewModel

/**
 * The clinical AI tools of AIViewModel: every tool reads the one input field. Dosage takes
 * "medication, weight kg, age"; interactions take medications separated by commas.
 */
@Composable
fun ClinicalAiToolsScreen(onClose: () -> Unit, viewModel: AIViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    val response by viewModel.currentResponse.collectAsState()
    val isConnected by viewModel.isConnected.collectAsState()
    val models by viewModel.availableModels.collectAsState()
    val currentModel by viewModel.currentModel.collectAsState()
    // Held with remember, so the typed text survives recomposition but not the loss of this
    // composition.
    val input = remember { mutableStateOf("") }
    // Recomputed on each recomposition, and every keystroke causes one, so each chip lambda sees
    // the current trimmed text. No chip checks for blank text, so an empty string reaches the view
    // model as it is.
    val text = input.value.trim()

    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            Text("Clinical AI tools", style = MaterialTheme.typography.titleLarge)
            // Header text such as "Not connected · model X", built from the connection flag and
            // the current model name.
            Text(
                (if (isConnected) "Connected" else "Not connected") + " · model $currentModel",
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it },
                label = { Text("Question, medications, transcript or code") },
                modifier = Modifier.fillMaxWidth()
            )
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                AssistChip(onClick = { viewModel.askMedicalQuestion(text) }, label = { Text("Medical question") })
                // Splits on commas, trims each part and drops empty ones. For example "aspirin, ,
                // warfarin " becomes [aspirin, warfarin], and an empty field gives an empty list.
                AssistChip(
                    onClick = { viewModel.checkDrugInteractions(text.split(",").map { it.trim() }.filter { it.isNotEmpty() }) },
                    label = { Text("Drug interactions") }
                )
                // Positions are fixed, so "amoxicillin, 20.5, 8" gives name amoxicillin, weight
                // 20.5f and age 8. The weight must be a bare number: "20 kg" fails toFloatOrNull.
                // The age must be a whole number: "8.5" fails toIntOrNull. In either case, or with
                // fewer than three parts, the click does nothing and shows no message. parts[0]
                // always exists because split returns at least one element.
                AssistChip(onClick = {
                    val parts = text.split(",").map { it.trim() }
                    val weight = parts.getOrNull(1)?.toFloatOrNull()
                    val age = parts.getOrNull(2)?.toIntOrNull()
                    if (weight != null && age != null) viewModel.calculateDosage(parts[0], weight, age)
                }, label = { Text("Dosage") })
                AssistChip(onClick = { viewModel.suggestICD10(text) }, label = { Text("ICD-10") })
                AssistChip(onClick = { viewModel.suggestCPT(text) }, label = { Text("CPT") })
                AssistChip(onClick = { viewModel.codeComplete(text) }, label = { Text("Complete code") })
                AssistChip(onClick = { viewModel.generateClinicalNote(text) }, label = { Text("Note from transcript") })
                AssistChip(onClick = { viewModel.generatePostVisitSummary(text) }, label = { Text("Post-visit summary") })
                AssistChip(onClick = { viewModel.sendMessage(text) }, label = { Text("Chat") })
                // Both calls are made in this order on one click; this screen does not wait for
                // the first call before starting the second.
                AssistChip(onClick = { viewModel.checkConnection(); viewModel.refreshModels() }, label = { Text("Health & models") })
            }
            // The model chips appear only once the list is non-empty. Choosing one passes its name
            // to setModel.
            if (models.isNotEmpty()) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    models.forEach { model -> AssistChip(onClick = { viewModel.setModel(model) }, label = { Text(model) }) }
                }
            }
            // The blocks below are independent, so loading, an error, the response and several
            // result lists can all show at once. A null list is hidden, but an empty list still
            // prints its heading with no lines under it.
            if (uiState.isLoading) Text("Working…")
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (response.isNotEmpty()) Text(response)
            uiState.dosageRecommendation?.let { Text("Dosage: $it") }
            uiState.drugInteractions?.let { Text("Interactions:\n" + it.joinToString("\n")) }
            uiState.icdSuggestions?.let { Text("ICD-10:\n" + it.joinToString("\n")) }
            uiState.cptSuggestions?.let { Text("CPT:\n" + it.joinToString("\n")) }
            // Closing is left to the caller through onClose. This screen keeps no state that must
            // be cleared first.
            TextButton(onClick = onClose) { Text("Close") }
        }
    }
}
