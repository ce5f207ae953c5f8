/*
 * Holds one navigation destination: its route, label, plain and selected icons, badge count, and
 * the FeatureAccess that gates it. mainScreen shows an item whose access is null without checking
 * the role.
 */
package com.torsario.parsai.ui.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.torsario.parsai.auth.FeatureAccess;

public abstract class NavDestinationGated {
    public final String route;
    public final String label;
    public final ImageVector icon;
    public final ImageVector selectedIcon;
    public final int badgeCount;
    public final FeatureAccess access;

    public NavDestinationGated(String route, String label, ImageVector icon, ImageVector selectedIcon, int badgeCount, FeatureAccess access) {
        this.route = route;
        this.label = label;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.badgeCount = badgeCount;
        this.access = access;
    }

    // Badge count starts at 0; bit 0x20 of the mask leaves access as null.
    public NavDestinationGated(String route, String label, ImageVector icon, ImageVector selectedIcon, FeatureAccess access, int defaultsMask) {
        // 32 is bit 0x20, so a mask of 32 or 33 gives null access, while a mask of 31 keeps it.
        this(route, label, icon, selectedIcon, 0, (defaultsMask & 32) != 0 ? null : access);
    }
}
