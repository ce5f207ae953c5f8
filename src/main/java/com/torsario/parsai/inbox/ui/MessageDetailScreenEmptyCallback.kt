package com.torsario.parsai.inbox.ui

/** No-op callback used as a default action. */
internal object MessageDetailScreenEmptyCallback : () -> Unit {
    /**
     * Invoking this has no effect, so an action left on this default does nothing when triggered.
     */
    override fun invoke() {}
}
