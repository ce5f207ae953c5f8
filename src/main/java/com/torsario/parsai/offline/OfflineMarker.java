/*
 * Empty final class with no members of its own; only the type itself exists.
 */
package com.torsario.parsai.offline;

public final class OfflineMarker {
}
