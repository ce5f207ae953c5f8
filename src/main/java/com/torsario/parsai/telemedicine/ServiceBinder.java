/*
 * Android Binder subclass that adds no members and keeps Binder's behavior unchanged.
 */
package com.torsario.parsai.telemedicine;

import android.os.Binder;

public final class ServiceBinder extends Binder {
}
