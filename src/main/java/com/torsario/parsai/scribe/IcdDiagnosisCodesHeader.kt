/*
 * Renders the bold "ICD-10 Diagnosis Codes" title as a lazy list item, with an 8 dp gap after it
 * before whatever item follows.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object IcdDiagnosisCodesHeader {
    @JvmStatic
    @Composable
    fun invoke(scope: LazyItemScope) {
        Text(
            text = "ICD-10 Diagnosis Codes",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        // The 8 dp gap is half of the 16 dp gap that CodeSectionsSpacer puts between sections.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
