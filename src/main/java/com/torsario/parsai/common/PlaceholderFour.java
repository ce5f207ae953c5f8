/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.torsario.parsai.common;

public final class PlaceholderFour {}
