/*
 * Final class that declares no fields, constructors or methods.
 */
package com.torsario.parsai.scribe;

public final class ScribeMarker {
}
