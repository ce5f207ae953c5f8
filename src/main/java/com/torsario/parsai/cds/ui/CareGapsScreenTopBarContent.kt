/*
 * Draws the care gaps screen's top app bar, with a bold title, a line under it giving the number
 * of open gaps, and a refresh icon button in the actions slot. The object is itself a composable
 * lambda, so it can be passed straight in as bar content. The button only calls the onRefresh
 * callback given at construction, and what a refresh does is left to the caller.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import com.torsario.parsai.cds.CareGap

/**
 * Provides content for the top app bar.
 */
internal class CareGapsScreenTopBarContent(
    /**
     * The list of open care gaps to display.
     */
    private val careGaps: List<CareGap>,

    /**
     * The callback to invoke when the refresh button is clicked.
     */
    private val onRefresh: () -> Unit) : @Composable () -> Unit {

    /**
     * The opt-in lets this function call Material 3 APIs marked with ExperimentalMaterial3Api.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        TopAppBar(
            title = {
                Column(verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                    Text(
                        text = "Care Gaps",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // The count is the list's size, so three gaps show "3 open gaps" and an empty
                    // list shows "0 open gaps".
                    Text(
                        text = "${careGaps.size} open gaps",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            },
            actions = {
                IconButton(onClick = onRefresh) {
                    // The icon has no visible label, so contentDescription is the text that
                    // accessibility services announce for the button.
                    Icon(
                        imageVector = Icons.Filled.Refresh,
                        contentDescription = "Refresh"
                    )
                }
            }
        )
    }
}
