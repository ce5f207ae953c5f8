/*
 * Declares the Dagger subcomponent builder for the activity component, adding no methods.
 */
package com.torsario.parsai;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

@dagger.Subcomponent.Builder
interface ActivityComponentBuilderEntry extends ActivityComponentBuilder {
}
