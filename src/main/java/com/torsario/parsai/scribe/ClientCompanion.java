/*
 * Empty shared base type for the signal, level, warning and error classes.
 */
package com.torsario.parsai.scribe;

public abstract class ClientCompanion {
}
