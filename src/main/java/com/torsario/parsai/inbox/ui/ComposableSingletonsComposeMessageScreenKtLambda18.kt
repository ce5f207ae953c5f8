/*
 * Holds one composable lambda whose body is empty, so it draws nothing.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsComposeMessageScreenKtLambda18 {
    @JvmField()
    val `lambda-18`: @Composable () -> Unit = {
    }
}
