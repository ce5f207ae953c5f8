/*
 * Declares an abstract class that has no members, only a type.
 */
package com.torsario.parsai.cds;

public abstract class ConceptBase {}
