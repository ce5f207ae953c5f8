package com.torsario.parsai.pmail;

/**
 * Base of the folder sync states: Idle, Syncing, CompletedState and ErrorState3.
 */
public abstract class SyncState {
}
