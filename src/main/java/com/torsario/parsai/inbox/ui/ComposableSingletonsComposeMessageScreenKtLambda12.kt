/*
 * Holds one composable that draws the Material filled Search icon.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsComposeMessageScreenKtLambda12 {
    /**
     * The null contentDescription marks the icon as decorative, so accessibility services skip it
     * and any spoken label must come from nearby content.
     */
    @JvmField()
    val `lambda-12`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null
        )
    }
}
