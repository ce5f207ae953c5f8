/*
 * Defines the settings destination as a final NavDestination subclass. Its shared instance uses
 * route "settings", label "Settings" and the default settings icon.
 */
package com.torsario.parsai.ui.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SettingsDestination extends NavDestination {

    public static final SettingsDestination settings = new SettingsDestination("settings", "Settings", SettingsKt.getSettings(Icons.INSTANCE.getDefault()));

    public SettingsDestination(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }

    /**
     * Any two SettingsDestination objects are equal. Identity is checked first as a shortcut.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SettingsDestination;
    }

    /**
     * The same constant for every instance, consistent with class-only equals.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return 452927782;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Settings";
    }
}
