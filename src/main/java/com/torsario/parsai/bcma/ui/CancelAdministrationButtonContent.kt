/*
 * Supplies a reusable button body made of a close icon, an 8 dp gap and the label text, laid out
 * in the row that the calling button provides.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The icon gets a null description, so screen readers announce only the label text.
 */
internal val CancelAdministrationButtonContent: @Composable (RowScope.() -> Unit) = {
            Icon(Icons.Filled.Close, null)
            Spacer(Modifier.width(8.dp))
            Text("Cancel Administration")
        }
