/*
 * Defines the single PMail destination, route pmail, gated by FeatureAccess.PMAIL, with outlined
 * and filled email icons. Its constructor takes the defaults mask before the feature access and
 * forwards both to the matching superclass constructor, and the instance passes 0 as the mask.
 * Equality is by type alone, and hashCode returns one constant.
 */
package com.torsario.parsai.ui.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.EmailKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.torsario.parsai.auth.FeatureAccess;

public final class PMailNavItem extends NavDestinationGated {
    public static final PMailNavItem pmail = new PMailNavItem("pmail", "PMail", EmailKt.getEmail(Icons.Outlined.INSTANCE), androidx.compose.material.icons.filled.EmailKt.getEmail(Icons.Filled.INSTANCE), 0, FeatureAccess.PMAIL);

    public PMailNavItem(String route, String label, ImageVector unselectedIcon, ImageVector selectedIcon, int defaultsMask, FeatureAccess featureAccess) {
        super(route, label, unselectedIcon, selectedIcon, defaultsMask, featureAccess);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PMailNavItem);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1781776714;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Returns PMail, matching the label.
        return "PMail";
    }
}
