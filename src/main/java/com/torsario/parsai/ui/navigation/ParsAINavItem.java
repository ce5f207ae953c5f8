/*
 * Defines the single AI destination, route parsai, with outlined and filled auto-awesome icons. It
 * passes null as the feature access, where the EMR, Scribe, PMail and Telemed items pass a
 * FeatureAccess value, and passes 48 as the defaults mask. Equality is by type alone, and hashCode
 * returns one constant.
 */
package com.torsario.parsai.ui.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.AutoAwesomeKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.torsario.parsai.auth.FeatureAccess;

public final class ParsAINavItem extends NavDestinationGated {
    public static final ParsAINavItem parsai = new ParsAINavItem("parsai", "AI", AutoAwesomeKt.getAutoAwesome(Icons.Outlined.INSTANCE), androidx.compose.material.icons.filled.AutoAwesomeKt.getAutoAwesome(Icons.Filled.INSTANCE), null, 48);

    public ParsAINavItem(String route, String label, ImageVector unselectedIcon, ImageVector selectedIcon, FeatureAccess featureAccess, int defaultsMask) {
        super(route, label, unselectedIcon, selectedIcon, featureAccess, defaultsMask);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ParsAINavItem);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 618481931;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Returns ParsAI, which matches neither the label AI nor the route parsai.
        return "ParsAI";
    }
}
