/*
 * Defines eleven shared connection-state values as a subtype of ScribeState. Each constant is a
 * distinct instance created once when the class loads. The class is final and declares no fields,
 * so the constants differ only by which instance they are.
 */
package com.torsario.parsai.scribe;

public final class ConnectionState extends ScribeState {
    public static final ConnectionState DISCONNECTED = new ConnectionState();
    public static final ConnectionState CONNECTING = new ConnectionState();
    public static final ConnectionState CONNECTED = new ConnectionState();
    public static final ConnectionState RECONNECTING = new ConnectionState();
    public static final ConnectionState IDLE = new ConnectionState();
    public static final ConnectionState RECORDING = new ConnectionState();
    public static final ConnectionState PAUSED = new ConnectionState();
    public static final ConnectionState OFFLINE = new ConnectionState();
    public static final ConnectionState PROCESSING = new ConnectionState();
    public static final ConnectionState TRANSCRIBING = new ConnectionState();
    public static final ConnectionState ERROR = new ConnectionState();
}
