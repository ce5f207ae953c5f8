package com.torsario.parsai.ui.screens

/**
 * A second do-nothing callback, also visible only within this file.
 */
private object SettingsNoOpTwo : () -> Unit {
    override fun invoke() {}
}
