/*
 * Holds one composable that renders the fixed text "Search by name or MRN...".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsComposeMessageScreenKtLambda16 {
    /**
     * The same lambda instance is shared by every caller.
     */
    @JvmField()
    val `lambda-16`: @Composable () -> Unit = {
        Text(
            text = "Search by name or MRN..."
        )
    }
}
