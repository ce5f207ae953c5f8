/*
 * Defines the scribe destination, a final NavDestination subclass. Its shared instance has route
 * "scribe", label "SCRIBE" and the default mic icon.
 */
package com.torsario.parsai.ui.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MicKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ScribeDestination extends NavDestination {

    public static final ScribeDestination scribe = new ScribeDestination("scribe", "SCRIBE", MicKt.getMic(Icons.INSTANCE.getDefault()));

    public ScribeDestination(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }

    /**
     * Compares by class alone, so route, label and icon play no part.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ScribeDestination;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -2110940979;
    }

    /**
     * Returns "Scribe" in mixed case, while the shared instance's label is all capitals.
     */
    @Override // java.lang.Object
    public final String toString() {
        return "Scribe";
    }
}
