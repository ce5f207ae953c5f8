/*
 * Defines the history destination, a final NavDestination subclass. Its shared instance carries
 * route "history", label "History" and the default history icon.
 */
package com.torsario.parsai.ui.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HistoryKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class HistoryDestination extends NavDestination {

    public static final HistoryDestination history = new HistoryDestination("history", "History", HistoryKt.getHistory(Icons.INSTANCE.getDefault()));

    public HistoryDestination(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }

    /**
     * Equality depends only on the class. Because the class is final, instanceof matches exactly
     * HistoryDestination and rejects null.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof HistoryDestination;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -2014227663;
    }

    /**
     * Returns a fixed string and ignores the label field, so a differently labelled instance still
     * prints History.
     */
    @Override // java.lang.Object
    public final String toString() {
        return "History";
    }
}
