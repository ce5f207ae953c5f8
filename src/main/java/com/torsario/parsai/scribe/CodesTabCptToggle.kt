/*
 * A zero-argument callback that passes the captured CPT code's string to onToggleCptCode.
 */
package com.torsario.parsai.scribe

internal class CodesTabCptToggle(
    private val onToggleCptCode: (String) -> Unit,
    private val code: EnhancedCptCode,
) :
    () -> Unit {
    override fun invoke() {
        onToggleCptCode.invoke(code.code)
    }
}
