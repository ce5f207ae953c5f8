/*
 * Holds a list of CDS events and draws ReferencesSection from it when the object is called as a
 * composable.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.CDSEventBase

class ReferencesSectionContent(private val references: List<CDSEventBase>) {
    @Composable
    operator fun invoke() {
        ReferencesSection(references)
    }
}
