/*
 * A final class with an empty body and no declared members.
 */
package com.torsario.parsai.pmail;

public final class MailPlaceholderTwo {
}
