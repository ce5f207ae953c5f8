/*
 * Declares an empty abstract class with no members; it is never instantiable.
 */
package com.torsario.parsai.common;

public abstract class PlaceholderTwo {}
