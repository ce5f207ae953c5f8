/*
 * Maps a long press and a tap to the two callbacks; it suspends while it handles gestures, so it
 * must run inside pointer input.
 */
package com.torsario.parsai.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.detectVoiceFabTaps(
    onLongPress: () -> Unit,
    onClick: () -> Unit,
) {
    detectTapGestures(
        onLongPress = { onLongPress() },
        onTap = { onClick() },
    )
}
