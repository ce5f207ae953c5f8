/*
 * Holds the four routing callbacks so the RouteDialog composable can be invoked later as a plain
 * call. The captured lambdas are passed through unchanged.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable

import com.torsario.parsai.inbox.RoutingPool

/**
 * Calls [RouteDialog] again with the captured arguments.
 */
internal class RouteDialogCall(
    private val onDismiss: () -> Unit,
    private val onRouteToProvider: (String, String?, String?) -> Unit,
    private val onRouteToPool: (RoutingPool, String?) -> Unit,
    private val onRouteToOnCall: () -> Unit
) {

    @Composable
    operator fun invoke() {
        RouteDialog(
            onDismiss = onDismiss,
            onRouteToProvider = onRouteToProvider,
            onRouteToPool = onRouteToPool,
            onRouteToOnCall = onRouteToOnCall
        )
    }
}
