/*
 * A (String) -> Unit value whose invoke does nothing with its argument.
 */
package com.torsario.parsai.pmail.ui

object ComposeSheetLambda7Item1 : (String) -> Unit {
    override operator fun invoke(it: String) {
    }
}
