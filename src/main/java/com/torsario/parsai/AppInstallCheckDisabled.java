/*
 * Declares an empty Dagger module that is exempt from Hilt's InstallIn check.
 */
package com.torsario.parsai;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
interface AppInstallCheckDisabled {
}
