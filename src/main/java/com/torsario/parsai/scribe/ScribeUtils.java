/*
 * Declares no fields, constructors or methods, so it holds nothing to call.
 */
package com.torsario.parsai.scribe;

public final class ScribeUtils {
}
