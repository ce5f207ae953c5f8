/*
 * A composable with no receiver scope that shows the text "Select Diagnosis".
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val `lambda-26`: @Composable () -> Unit = {
    Text("Select Diagnosis")
}
