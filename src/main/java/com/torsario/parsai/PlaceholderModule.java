/*
 * Declares a final class with no members and no behaviour.
 */
package com.torsario.parsai;

public final class PlaceholderModule {
}
