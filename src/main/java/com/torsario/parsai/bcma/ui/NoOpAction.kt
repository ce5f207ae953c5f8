/*
 * Single shared no-argument callback, visible only in this file, that does nothing.
 */
package com.torsario.parsai.bcma.ui

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
