/*
 * Holds one composable lambda whose body is empty, so it draws nothing.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsComposeMessageScreenKtLambda13 {
    @JvmField()
    val `lambda-13`: @Composable () -> Unit = {
    }
}
