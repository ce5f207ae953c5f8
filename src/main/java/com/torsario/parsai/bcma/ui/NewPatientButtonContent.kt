package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Same row layout as FullMarButtonContent, a 4dp gap and no icon description, so sibling buttons look
 * alike.
 */
internal object NewPatientButtonContent {
    val content: @Composable RowScope.() -> Unit = @Composable {
        Icon(Icons.Default.PersonSearch, contentDescription = null)
        // The 4dp gap is repeated by hand in FullMarButtonContent rather than shared, so changing
        // one alone breaks the matching look.
        Spacer(Modifier.width(4.dp))
        Text("New Patient")
    }
}
