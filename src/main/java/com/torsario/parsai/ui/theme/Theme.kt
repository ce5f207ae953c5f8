/*
 * Builds the app's Material 3 light and dark color schemes from AppColors values and applies one
 * of them. Both schemes share the brand, error, inversePrimary and scrim roles. They differ only
 * in the background, surface, surfaceVariant, outline and inverse-surface roles. Roles not passed
 * keep the defaults of lightColorScheme or darkColorScheme. ParsAITheme selects the dark scheme
 * when darkTheme is true, which by default follows the system setting, and passes content through
 * unchanged.
 */
package com.torsario.parsai.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Wraps each Long as Compose's packed ULong color value. Every AppColors entry is therefore read
 * as an already packed Color, not as a plain ARGB Int.
 */
private fun color(packed: Long) = Color(packed.toULong())

/**
 * Built once when the file loads and reused on every recomposition, so switching themes only
 * changes which of the two objects is passed.
 */
private val LightColorScheme = lightColorScheme(
    primary = color(AppColors.Primary),
    onPrimary = color(AppColors.OnPrimary),
    secondary = color(AppColors.Secondary),
    onSecondary = color(AppColors.OnSecondary),
    tertiary = color(AppColors.Tertiary),
    onTertiary = color(AppColors.OnTertiary),
    background = color(AppColors.BackgroundLight),
    onBackground = color(AppColors.OnBackgroundLight),
    surface = color(AppColors.SurfaceLight),
    onSurface = color(AppColors.OnSurfaceLight),
    surfaceVariant = color(AppColors.SurfaceVariantLight),
    onSurfaceVariant = color(AppColors.OnSurfaceVariantLight),
    error = color(AppColors.Error),
    onError = color(AppColors.OnError),
    errorContainer = color(AppColors.ErrorContainer),
    onErrorContainer = color(AppColors.OnErrorContainer),
    outline = color(AppColors.OutlineLight),
    outlineVariant = color(AppColors.OutlineVariantLight),
    inverseSurface = color(AppColors.InverseSurfaceLight),
    inverseOnSurface = color(AppColors.InverseOnSurfaceLight),
    inversePrimary = color(AppColors.InversePrimary),
    scrim = color(AppColors.Scrim)
)

private val DarkColorScheme = darkColorScheme(
    primary = color(AppColors.Primary),
    onPrimary = color(AppColors.OnPrimary),
    secondary = color(AppColors.Secondary),
    onSecondary = color(AppColors.OnSecondary),
    tertiary = color(AppColors.Tertiary),
    onTertiary = color(AppColors.OnTertiary),
    background = color(AppColors.BackgroundDark),
    onBackground = color(AppColors.OnBackgroundDark),
    surface = color(AppColors.SurfaceDark),
    onSurface = color(AppColors.OnSurfaceDark),
    surfaceVariant = color(AppColors.SurfaceVariantDark),
    onSurfaceVariant = color(AppColors.OnSurfaceVariantDark),
    error = color(AppColors.Error),
    onError = color(AppColors.OnError),
    errorContainer = color(AppColors.ErrorContainer),
    onErrorContainer = color(AppColors.OnErrorContainer),
    outline = color(AppColors.OutlineDark),
    outlineVariant = color(AppColors.OutlineVariantDark),
    inverseSurface = color(AppColors.InverseSurfaceDark),
    inverseOnSurface = color(AppColors.InverseOnSurfaceDark),
    inversePrimary = color(AppColors.InversePrimary),
    scrim = color(AppColors.Scrim)
)

/**
 * The app theme: Material 3 with the AppColors schemes, dark when the system is.
 */
@Composable
fun ParsAITheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Composables inside content read these roles through MaterialTheme.colorScheme, as the
    // settings rows do for primary, error and onSurface.
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
        content = content
    )
}
