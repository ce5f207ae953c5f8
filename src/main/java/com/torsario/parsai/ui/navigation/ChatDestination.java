/*
 * Defines the chat destination as a final NavDestination subclass. Its one shared instance has
 * route "chat", label "Chat" and the default chat icon.
 */
package com.torsario.parsai.ui.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChatKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ChatDestination extends NavDestination {

    public static final ChatDestination chat = new ChatDestination("chat", "Chat", ChatKt.getChat(Icons.INSTANCE.getDefault()));

    public ChatDestination(String route, String label, ImageVector icon) {
        super(route, label, icon);
    }

    /**
     * Any ChatDestination equals any other, whatever its route, label or icon. Null and other
     * types give false.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ChatDestination;
    }

    /**
     * A fixed constant, so all instances hash alike, as class-only equality requires.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return 743698907;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Chat";
    }
}
