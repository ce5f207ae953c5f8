/*
 * Builds the body of the dose alert dialog as a column: a header, then a section padded by 20 dp
 * whose children sit 16 dp apart. That section shows drug and patient details, a dose comparison
 * driven by isExceedsMax, and a patient factors section whose expansion is read from
 * showPatientFactors. The section receives a TogglePatientFactorsAction held by remember, so the
 * same action object is kept across recompositions; calling it flips the flag, and because this
 * body reads showPatientFactors.value, it then recomposes with the new state.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.CDSActionBase
import com.torsario.parsai.cds.CDSResultBase

/**
 * The MutableState fields belong to the caller, so a flip made through them changes the caller's
 * state directly.
 */
class DoseCheckAlertDialogColumnContent(
    private val doseAlert: CDSActionBase,
    private val drugName: String,
    private val patientName: String,
    private val isExceedsMax: Boolean,
    private val onAcceptSuggested: (CDSResultBase) -> Unit,
    private val onModifyDose: () -> Unit,
    private val onAcknowledge: () -> Unit,
    private val onCancel: () -> Unit,
    private val showPatientFactors: MutableState<Boolean>,
    private val showDoseCalculation: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header Section
            DoseAlertHeaderPlaceholder(null, null)

            // Main Content Section
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                //Medication and Patient Information
                drugPatientInfo(drugName, patientName)

                //Dose Comparison Visualization
                doseComparisonVisualization(null, isExceedsMax)


               // Patient Factors Section (Expandable)
                patientFactorsSection(showPatientFactors.value, remember { TogglePatientFactorsAction(showPatientFactors) })

            }
        }
    }
}
