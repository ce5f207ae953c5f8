/*
 * Abstract base type with no members, fields or behavior of its own.
 */
package com.torsario.parsai.scribe;

public abstract class ScribeBase {
}
