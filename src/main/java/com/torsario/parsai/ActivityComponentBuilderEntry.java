package com.torsario.parsai;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Exposes the activity component builder to Hilt.
 */
@a4.k_2.a
interface ActivityComponentBuilderEntry extends ActivityComponentBuilder {
}
