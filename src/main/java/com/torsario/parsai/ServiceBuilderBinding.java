/*
 * Declares the Dagger subcomponent builder type used for service components.
 */
package com.torsario.parsai;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

@dagger.Subcomponent.Builder
interface ServiceBuilderBinding extends ServiceComponentBuilder {
}
