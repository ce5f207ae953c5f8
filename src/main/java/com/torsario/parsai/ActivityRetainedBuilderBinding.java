/*
 * Declares the Dagger subcomponent builder type for the activity-retained component.
 */
package com.torsario.parsai;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

@dagger.Subcomponent.Builder
interface ActivityRetainedBuilderBinding extends ActivityRetainedComponentBuilder {
}
