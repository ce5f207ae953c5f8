package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver fits it directly into a button's content slot.
 */
internal object PatientInfoSkipLabel {
    /**
     * Holds the same "Skip" label as SpecialtySkipLabel, kept as a separate object.
     */
    val content: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text("Skip")
    }
}
