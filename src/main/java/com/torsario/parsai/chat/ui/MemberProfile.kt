/*
 * Composable function that takes one ChatBase2 member as its only parameter.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.chat.ChatBase2

@Composable
fun MemberProfile(member: ChatBase2) {
}
