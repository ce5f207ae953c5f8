/*
 * Draws the photo icon with no content description, so accessibility services treat it as
 * decorative.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun ChatRoomScreenLambda20() {
    Icon(Icons.Default.Photo, contentDescription = null)
}
