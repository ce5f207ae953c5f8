/*
 * Holds the Note tab label as one reusable composable lambda.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Tabs
 */
internal object NoteTabLabel {
    /**
     * The ColumnScope receiver fits a Material3 Tab content slot, and the padding puts 16 dp
     * around the text.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Text("Note", modifier = Modifier.padding(16.dp))
    }
}
