/*
 * Declares an empty final class that carries no fields or methods.
 */
package com.torsario.parsai.notification;

public final class NotificationMarker {}
