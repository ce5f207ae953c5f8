/*
 * Dagger subcomponent builder type for ViewModel components, implemented by
 * ViewModelComponentBuilderImpl.
 */
package com.torsario.parsai;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

@dagger.Subcomponent.Builder
interface ViewModelComponentBuilderEntryPoint extends ViewModelComponentBuilder {
}
