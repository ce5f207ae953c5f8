package com.torsario.parsai;

import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Opts this module out of Hilt's InstallIn check.
 */
@a4.h_2
@DisableInstallInCheck
interface AppInstallCheckDisabled {
}
