/*
 * Defines the single Telemed destination, route tele, gated by FeatureAccess.TELEMEDICINE_JOIN,
 * with outlined and filled video chat icons and 16 as the defaults mask. Equality is by type
 * alone, so any TelemedNavItem equals the shared telemed instance. hashCode returns one constant,
 * which keeps equal objects hashing alike.
 */
package com.torsario.parsai.ui.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.VideoChatKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.torsario.parsai.auth.FeatureAccess;

public final class TelemedNavItem extends NavDestinationGated {
    public static final TelemedNavItem telemed = new TelemedNavItem("tele", "Telemed", VideoChatKt.getVideoChat(Icons.Outlined.INSTANCE), androidx.compose.material.icons.filled.VideoChatKt.getVideoChat(Icons.Filled.INSTANCE), FeatureAccess.TELEMEDICINE_JOIN, 16);

    public TelemedNavItem(String route, String label, ImageVector unselectedIcon, ImageVector selectedIcon, FeatureAccess featureAccess, int defaultsMask) {
        super(route, label, unselectedIcon, selectedIcon, featureAccess, defaultsMask);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TelemedNavItem);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1743781211;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Returns Tele, the route capitalised rather than the label Telemed.
        return "Tele";
    }
}
