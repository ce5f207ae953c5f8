package com.torsario.parsai.ui.screens

/**
 * A callback that ignores every call and is visible only in this file.
 */
private object SettingsNoOpOne : () -> Unit {
    override fun invoke() {}
}
