/*
 * A key function that returns null for whatever item it is given.
 */
package com.torsario.parsai.emr.ui.screens

private object MedicationsNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
