/*
 * Declares the Dagger subcomponent builder type used for fragment components.
 */
package com.torsario.parsai;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

@dagger.Subcomponent.Builder
interface FragmentBuilderBinding extends FragmentComponentBuilder {
}
