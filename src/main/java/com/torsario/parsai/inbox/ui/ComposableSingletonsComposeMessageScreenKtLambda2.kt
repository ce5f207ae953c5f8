/*
 * Holds one composable that draws the Material filled Close icon.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsComposeMessageScreenKtLambda2 {
    /**
     * Unlike the Search icons, this icon has the content description "Cancel", which accessibility
     * services read aloud in place of an image.
     */
    @JvmField()
    val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Cancel"
        )
    }
}
