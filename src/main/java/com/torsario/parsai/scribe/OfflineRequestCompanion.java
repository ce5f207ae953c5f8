package com.torsario.parsai.scribe;

/**
 * Companion object for OfflineRequest
 */
public final class OfflineRequestCompanion {
}
