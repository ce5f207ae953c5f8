/*
 * Defines the single Scribe destination, route scribe and label SCRIBE, gated by
 * FeatureAccess.SCRIBE, with outlined and filled edit-note icons and 16 as the defaults mask.
 * Equality is by type alone, so any ScribeNavItem equals the shared scribe instance, and hashCode
 * returns one constant to agree with that.
 */
package com.torsario.parsai.ui.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.EditNoteKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.torsario.parsai.auth.FeatureAccess;

public final class ScribeNavItem extends NavDestinationGated {
    public static final ScribeNavItem scribe = new ScribeNavItem("scribe", "SCRIBE", EditNoteKt.getEditNote(Icons.Outlined.INSTANCE), androidx.compose.material.icons.filled.EditNoteKt.getEditNote(Icons.Filled.INSTANCE), FeatureAccess.SCRIBE, 16);

    public ScribeNavItem(String route, String label, ImageVector unselectedIcon, ImageVector selectedIcon, FeatureAccess featureAccess, int defaultsMask) {
        super(route, label, unselectedIcon, selectedIcon, featureAccess, defaultsMask);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ScribeNavItem);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 706207867;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Returns Scribe in mixed case, unlike the all-capitals label.
        return "Scribe";
    }
}
