/*
 * Declares an empty final class; NotificationHelper holds one instance of it as Companion.
 */
package com.torsario.parsai.notification;

public final class NotificationHelperCompanion {}
