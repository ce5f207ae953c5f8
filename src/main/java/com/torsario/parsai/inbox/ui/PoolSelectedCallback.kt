/*
 * Stores the chosen routing pool and then closes the recipient search by clearing its shared
 * visibility flag.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.inbox.RoutingPool

class PoolSelectedCallback(
    private val selectedPool: MutableState<RoutingPool?>,
    private val showRecipientSearch: MutableState<Boolean>,
) : (RoutingPool) -> Unit {
    override fun invoke(pool: RoutingPool) {
        selectedPool.value = pool
        showRecipientSearch.value = false
    }
}
