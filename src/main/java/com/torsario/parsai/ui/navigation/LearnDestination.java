/*
 * Defines the learn destination, a final NavDestination subclass. Its shared instance uses route
 * "learn", label "Learn" and the default school icon.
 */
package com.torsario.parsai.ui.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SchoolKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class LearnDestination extends NavDestination {

    public static final LearnDestination learn = new LearnDestination("learn", "Learn", SchoolKt.getSchool(Icons.INSTANCE.getDefault()));

    public LearnDestination(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }

    /**
     * Class-only equality: two LearnDestination objects built with different arguments still
     * compare equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LearnDestination;
    }

    /**
     * A constant result keeps hashCode consistent with that equality.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return 1588052001;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Learn";
    }
}
