/*
 * Shows the fixed label "Message *", with the asterisk as part of the string itself.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun OnCallScreenLambda12() {
    Text("Message *")
}
