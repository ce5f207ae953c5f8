/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package com.torsario.parsai.ui.screens

private object ChatScreenNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
