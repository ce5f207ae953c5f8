/*
 * Binds a fixed recipient position to the shared removal callback, so invoking it passes that
 * index to onRemoveRecipient.
 */
package com.torsario.parsai.pmail.ui

import kotlin.jvm.internal.Lambda

/** Removes the recipient at [index]. */
private class RemoveRecipientAction(
    private val onRemoveRecipient: (Int) -> Unit,
    private val index: Int,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        onRemoveRecipient(index)
    }
}
