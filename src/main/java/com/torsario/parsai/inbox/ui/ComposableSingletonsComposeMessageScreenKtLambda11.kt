/*
 * Holds one composable that renders the fixed text "Search...".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsComposeMessageScreenKtLambda11 {
    /**
     * The single field means the same lambda instance is reused on every use.
     */
    @JvmField()
    val `lambda-11`: @Composable () -> Unit = {
        Text(
            text = "Search..."
        )
    }
}
