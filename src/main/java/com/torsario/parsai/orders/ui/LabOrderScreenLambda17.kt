/*
 * Draws a filled calendar-month icon from a parameterless composable lambda.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * "Select Date" is the accessibility description announced for this icon, since it has no visible
 * label.
 */
internal val `LabOrderScreenLambda17`: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    Icon(imageVector = Icons.Filled.CalendarMonth, contentDescription = "Select Date")
}
