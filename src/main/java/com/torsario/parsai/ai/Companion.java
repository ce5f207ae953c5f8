package com.torsario.parsai.ai;

/**
 * Empty type with no fields or methods; it holds no state.
 */
public final class Companion {
}
