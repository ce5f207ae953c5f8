package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.inbox.InboxMessage

/**
 * Patient header card.
 *
 * @param message The message.
 * @param onPatientClick Callback when patient info is clicked.
 */
internal fun messageHeaderContent(
    message: InboxMessage,
    onPatientClick: () -> Unit
): @Composable () -> Unit = {
    MessageHeader(
        message = message,
        onPatientClick = onPatientClick
    )
}
