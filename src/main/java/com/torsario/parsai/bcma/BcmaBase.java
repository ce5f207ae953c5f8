/*
 * An abstract class with no fields or methods, so it cannot be instantiated directly.
 */
package com.torsario.parsai.bcma;

public abstract class BcmaBase {
}
