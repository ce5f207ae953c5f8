/*
 * Hilt entry point in the singleton component. InjectableNotificationReceiver casts the receiver's
 * component to this interface and calls injectReceiver to fill the dependencies of a
 * NotificationActionReceiver.
 */
package com.torsario.parsai.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point used to inject {@link NotificationActionReceiver}.
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = NotificationActionReceiver.class)
@GeneratedEntryPoint
public interface NotificationReceiverEntryPoint {
    void injectReceiver(NotificationActionReceiver receiver);
}
