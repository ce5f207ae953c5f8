/*
 * A second single shared no-argument callback that also does nothing when called.
 */
package com.torsario.parsai.ui.screens

private object ChatScreenNoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
