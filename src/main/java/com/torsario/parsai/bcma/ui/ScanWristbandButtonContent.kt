/*
 * Row content for the wristband scan button: a QR-code scanner icon, then an 8 dp gap and the
 * label.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The RowScope receiver lets this lambda drop into a Button's content slot. The icon has no
 * description, so the text alone describes the action.
 */
internal val ScanWristbandButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Filled.QrCodeScanner, null)
        Spacer(Modifier.width(8.dp))
        Text("Scan Patient Wristband")
    }
