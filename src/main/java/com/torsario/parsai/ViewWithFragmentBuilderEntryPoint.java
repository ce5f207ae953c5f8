/*
 * Declares the Dagger subcomponent builder for view-with-fragment components, adding no methods.
 */
package com.torsario.parsai;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

@dagger.Subcomponent.Builder
interface ViewWithFragmentBuilderEntryPoint extends ViewWithFragmentComponentBuilder {
}
