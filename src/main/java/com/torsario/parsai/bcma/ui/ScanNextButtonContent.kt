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
 * Uses an 8dp gap rather than the 4dp in FullMarButtonContent and NewPatientButtonContent. The icon is left
 * undescribed since the label states the action.
 */
internal object ScanNextButtonContent {
    val content: @Composable RowScope.() -> Unit = @Composable {
        // This uses the same QrCodeScanner icon and 8dp gap as ScanWristbandButtonContent, so the
        // two scan buttons differ only by their label.
        Icon(Icons.Default.QrCodeScanner, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Scan Next Medication")
    }
}
