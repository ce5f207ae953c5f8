/*
 * Shows a small orange semibold label with the ordered drug's class, or the cross-reactivity
 * alert's title when the drug has no class.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.CDSAlertBase
import com.torsario.parsai.cds.DrugInfo

class CrossReactivityDrugLabel(orderedDrug: DrugInfo, crossReactivity: CDSAlertBase) {
    private val orderedDrug: DrugInfo
    private val crossReactivity: CDSAlertBase

    /**
     * The fields are set only here and never reassigned, so the label's inputs stay fixed for the
     * life of the instance.
     */
    init {
        this.orderedDrug = orderedDrug
        this.crossReactivity = crossReactivity
    }

    /**
     * The elvis operator replaces only null, so any non-null drugClass is shown as it is, and the
     * alert is read only for its title.
     */
    @Composable
    fun invoke() {
        // Falls back to the cross-reactivity entry when the ordered drug has no class.
        Text(
            text = (orderedDrug.drugClass ?: crossReactivity.title),
            modifier = Modifier
                .padding(8.dp),
            color = Color(0xFFE65100),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
