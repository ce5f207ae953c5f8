/*
 * Hilt entry point in the activity component through which TelehealthActivity receives members
 * injection; the component supplies the implementation of this method.
 */
package com.torsario.parsai.telemedicine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = TelehealthActivity.class)
@GeneratedEntryPoint
public interface TelehealthEntryPoint {
    void injectTelehealthActivity(TelehealthActivity telehealthActivity);
}
