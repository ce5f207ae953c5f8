/*
 * Another file-private singleton callback taking no arguments, whose invoke does nothing.
 */
package com.torsario.parsai.bcma.ui

private object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
