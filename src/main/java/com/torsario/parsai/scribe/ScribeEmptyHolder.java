/*
 * Declares an empty final class with no fields or methods.
 */
package com.torsario.parsai.scribe;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public final class ScribeEmptyHolder {
}
