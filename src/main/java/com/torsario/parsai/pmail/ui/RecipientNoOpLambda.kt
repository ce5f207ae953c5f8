package com.torsario.parsai.pmail.ui

import kotlin.jvm.internal.Lambda

/** No-op click handler for a recipient chip. */
private object RecipientNoOpLambda : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Returns Unit and does nothing; one shared instance for all recipient chips.
     */
    override fun invoke() = Unit
}
