/*
 * Holds one reusable composable that renders the fixed text "New Message".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsComposeMessageScreenKtLambda1 {
    /**
     * Exposed as a plain static field with no getter.
     */
    @JvmField()
    val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = "New Message"
        )
    }
}
