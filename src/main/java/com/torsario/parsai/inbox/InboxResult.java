package com.torsario.parsai.inbox;

/**
 * Generic Result wrapper.
 */
public abstract class InboxResult {
}
