/*
 * Declares an empty final class with no fields or methods.
 */
package com.torsario.parsai.inbox;

public final class InboxPlaceholder {
}
