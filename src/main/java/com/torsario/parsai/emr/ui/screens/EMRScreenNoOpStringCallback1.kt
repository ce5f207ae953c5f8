/*
 * Ignores any string it receives, for slots that need a handler.
 */
package com.torsario.parsai.emr.ui.screens

private object EMRScreenNoOpStringCallback1 : (String) -> Unit {
    override fun invoke(p1: String) = Unit // No-op
}
