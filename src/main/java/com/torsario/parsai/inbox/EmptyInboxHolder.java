/*
 * Declares an empty final class with no fields, methods or constructor of its own.
 */
package com.torsario.parsai.inbox;

public final class EmptyInboxHolder {}
