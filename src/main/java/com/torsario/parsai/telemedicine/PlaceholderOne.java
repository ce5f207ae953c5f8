/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.torsario.parsai.telemedicine;

public final class PlaceholderOne {
}
