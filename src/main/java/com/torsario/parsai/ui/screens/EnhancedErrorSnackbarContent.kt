/*
 * Renders an error snackbar body as a composable content object. The top row holds an error icon,
 * a fixed title above the caller's message, and a dismiss button. A right-aligned Retry button
 * appears below when a retry callback is supplied. Both buttons go through small action classes
 * that play haptic feedback before calling the callbacks. Retry calls onRetry and then onDismiss,
 * so retrying also closes the snackbar.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.ui.theme.AppTheme

internal class EnhancedErrorSnackbarContent(
    private val onRetry: (() -> Unit)?,
    private val message: String,
    private val haptic: HapticFeedback,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Icon(
                    imageVector = Icons.Filled.Error,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.error,
                )

                // weight(1f) gives the text column the width left over after the 24dp icon and the
                // dismiss button. A long message therefore wraps instead of pushing the close
                // button out of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "Something went wrong",
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.onErrorContainer,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The message uses the title's onErrorContainer color at 80 percent alpha, so
                    // it reads as secondary text.
                    Text(
                        text = message,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onErrorContainer.copy(alpha = 0.8f),
                    )
                }

                // A new dismiss action is built on each recomposition from the current haptic and
                // onDismiss values.
                IconButton(
                    onClick = EnhancedErrorSnackbarDismissAction(haptic, onDismiss),
                    modifier = AppTheme.applyMinTouchTarget(Modifier),
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Dismiss",
                        tint = MaterialTheme.colorScheme.onErrorContainer,
                    )
                }
            }

            // Because onRetry is a private val, the null check smart-casts it to () -> Unit for
            // the retry action below.
            if (onRetry != null) {
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    TextButton(
                        onClick = EnhancedErrorSnackbarRetryAction(haptic, onRetry, onDismiss)
                    ) {
                        Text(
                            text = "Retry",
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
        }
    }
}

/**
 * The dismiss action plays TextHandleMove feedback, not the LongPress pattern that the retry
 * action uses.
 */
private class EnhancedErrorSnackbarDismissAction(private val haptic: HapticFeedback, private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onDismiss()
    }
}

/** Retries, then dismisses the snackbar. */
private class EnhancedErrorSnackbarRetryAction(
    private val haptic: HapticFeedback,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        // If onRetry throws, onDismiss on the next line is never reached and the snackbar stays
        // open.
        onRetry()
        onDismiss()
    }
}
