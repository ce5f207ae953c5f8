/*
 * Empty final class that declares no fields or methods of its own.
 */
package com.torsario.parsai.offline;

public final class OfflineConfig {
}
