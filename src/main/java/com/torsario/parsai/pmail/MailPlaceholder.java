/*
 * Empty final class with no fields or methods.
 */
package com.torsario.parsai.pmail;

public final class MailPlaceholder {
}
