package com.torsario.parsai.scribe

/**
 * Stateless singleton, so callers share one instance; invoking it has no effect.
 */
internal object ScribeScreenNoOp : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
