/*
 * Abstract base for navigation destinations, holding a route, a display label and an icon in
 * public final fields set once by the constructor. It defines no equals of its own.
 */
package com.torsario.parsai.ui.navigation;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class NavDestination {
    public final String route;
    public final String label;
    public final ImageVector icon;

    public NavDestination(String route, String label, ImageVector icon) {
        this.route = route;
        this.label = label;
        this.icon = icon;
    }
}
