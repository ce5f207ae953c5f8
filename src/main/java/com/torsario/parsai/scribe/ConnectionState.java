package com.torsario.parsai.scribe;

/**
 * Connection states are shared singletons, so callers compare them by identity.
 */
public final class ConnectionState extends ScribeState {
    public static final ConnectionState DISCONNECTED = new ConnectionState();
    public static final ConnectionState CONNECTING = new ConnectionState();
    public static final ConnectionState CONNECTED = new ConnectionState();
    public static final ConnectionState RECONNECTING = new ConnectionState();
}
