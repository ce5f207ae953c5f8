/*
 * Defines the single EMR destination, route emr, gated by FeatureAccess.EMR_READ_ONLY, with the
 * outlined medical information icon when unselected and the filled one when selected. Equality is
 * by type alone, so any EmrNavItem equals the shared emr instance. hashCode returns one constant,
 * which keeps equal objects hashing alike.
 */
package com.torsario.parsai.ui.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.MedicalInformationKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.torsario.parsai.auth.FeatureAccess;

public final class EmrNavItem extends NavDestinationGated {
    public static final EmrNavItem emr = new EmrNavItem("emr", "EMR", MedicalInformationKt.getMedicalInformation(Icons.Outlined.INSTANCE), androidx.compose.material.icons.filled.MedicalInformationKt.getMedicalInformation(Icons.Filled.INSTANCE), FeatureAccess.EMR_READ_ONLY, 16);

    public EmrNavItem(String route, String label, ImageVector unselectedIcon, ImageVector selectedIcon, FeatureAccess featureAccess, int defaultsMask) {
        super(route, label, unselectedIcon, selectedIcon, featureAccess, defaultsMask);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof EmrNavItem);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1606332167;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Returns EMR, the same text as the label.
        return "EMR";
    }
}
