/*
 * Holds four shared status instances that are compared by identity, since equals is not
 * overridden. ConnectionError subclasses this type to add a message.
 */
package com.torsario.parsai.scribe;

public class ConnectionStatus {
    public static final ConnectionStatus Streaming = new ConnectionStatus();
    public static final ConnectionStatus Idle = new ConnectionStatus();
    public static final ConnectionStatus Connecting = new ConnectionStatus();
    public static final ConnectionStatus Closed = new ConnectionStatus();
}
