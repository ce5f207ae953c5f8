/*
 * File-private singleton that accepts a String and discards it without effect.
 */
package com.torsario.parsai.bcma.ui

private object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) {}
}
