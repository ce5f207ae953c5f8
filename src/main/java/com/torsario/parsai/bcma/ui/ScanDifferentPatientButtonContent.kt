/*
 * Supplies a RowScope lambda whose private composable emits the scan-different-patient text,
 * usable as the body of a Material button.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ScanDifferentPatientButtonContent {
    val content: @Composable RowScope.() -> Unit = {
        invokeContent(this)
    }

    @Composable
    private fun invokeContent(scope: RowScope) {
        Text("Scan Different Patient")
    }
}
