package com.torsario.parsai.pmail;

/**
 * Base of the folder sync states: Idle, Syncing, CompletedState and SyncErrorState.
 */
public abstract class SyncState {
}
