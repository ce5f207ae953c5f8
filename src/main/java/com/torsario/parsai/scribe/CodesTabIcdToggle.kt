/*
 * A zero-argument callback that passes the captured ICD code's string to onToggleIcdCode.
 */
package com.torsario.parsai.scribe

internal class CodesTabIcdToggle(
    private val onToggleIcdCode: (String) -> Unit,
    private val code: EnhancedIcdCode,
) :
    () -> Unit {
    override fun invoke() {
        onToggleIcdCode.invoke(code.code)
    }
}
