package com.torsario.parsai;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Marks the builder for the activity-retained child component.
 */
@di.ChildComponent.Builder
interface ActivityRetainedBuilderBinding extends ActivityRetainedComponentBuilder {
}
