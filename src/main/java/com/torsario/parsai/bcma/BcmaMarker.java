/*
 * A final class with no members, so it can be created but never subclassed.
 */
package com.torsario.parsai.bcma;

public final class BcmaMarker {
}
