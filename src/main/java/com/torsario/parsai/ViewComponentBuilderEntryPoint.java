/*
 * Dagger subcomponent builder type for view components, adding nothing to ViewComponentBuilder.
 */
package com.torsario.parsai;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

@dagger.Subcomponent.Builder
interface ViewComponentBuilderEntryPoint extends ViewComponentBuilder {
}
