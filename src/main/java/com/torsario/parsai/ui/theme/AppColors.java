/*
 * Theme colour constants for the app. Brand, error and scrim roles and their On colours get one
 * value each, while background, surface, outline and inverse roles get separate light and dark
 * values. Each field holds the long that Compose's ColorKt.Color returns for its integer, which is
 * how a Compose Color is carried on the JVM, so the fields can be passed wherever a Color is
 * expected. Primary is set by its own initializer and every other field inside the static block;
 * both run once, in textual order, when the class is first initialised.
 */
package com.torsario.parsai.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Only static members are declared and the class is abstract, so it cannot be instantiated
 * directly.
 */
public abstract class AppColors {

    public static final long Primary = ColorKt.Color(4279592384L);

    /**
     * OnPrimary, OnSecondary, OnTertiary, OnError and SurfaceLight are all built from the same
     * integer, so they render as one colour until one of them is given a different value.
     */
    public static final long OnPrimary;

    public static final long Secondary;

    public static final long OnSecondary;

    public static final long Tertiary;

    public static final long OnTertiary;

    public static final long BackgroundLight;

    public static final long SurfaceLight;

    public static final long SurfaceVariantLight;

    /**
     * OnBackgroundLight and OnSurfaceLight share one integer, so content looks the same on the
     * light background and on light surfaces.
     */
    public static final long OnBackgroundLight;

    public static final long OnSurfaceLight;

    public static final long OnSurfaceVariantLight;

    public static final long BackgroundDark;

    public static final long SurfaceDark;

    public static final long SurfaceVariantDark;

    /**
     * OnBackgroundDark, OnSurfaceDark and InverseSurfaceDark are all built from one integer.
     */
    public static final long OnBackgroundDark;

    public static final long OnSurfaceDark;

    public static final long OnSurfaceVariantDark;

    public static final long Error;

    public static final long OnError;

    public static final long ErrorContainer;

    public static final long OnErrorContainer;

    public static final long OutlineLight;

    public static final long OutlineDark;

    /**
     * OutlineVariantLight takes the integer of OnSurfaceVariantDark, and OutlineVariantDark takes
     * that of OnSurfaceVariantLight, so each theme's variant outline is the other theme's
     * on-surface-variant colour.
     */
    public static final long OutlineVariantLight;

    public static final long OutlineVariantDark;

    /**
     * InverseSurfaceLight and InverseOnSurfaceDark share one integer, so the light inverse surface
     * matches the dark inverse foreground.
     */
    public static final long InverseSurfaceLight;

    public static final long InverseSurfaceDark;

    public static final long InverseOnSurfaceLight;

    public static final long InverseOnSurfaceDark;

    public static final long InversePrimary;

    public static final long Scrim;

    static {
        ColorKt.Color(4284388083L);
        ColorKt.Color(4278205583L);
        OnPrimary = ColorKt.Color(4294967295L);
        Secondary = ColorKt.Color(4284246976L);
        ColorKt.Color(4287535603L);
        ColorKt.Color(4280697231L);
        OnSecondary = ColorKt.Color(4294967295L);
        Tertiary = ColorKt.Color(4278225275L);
        ColorKt.Color(4283283116L);
        ColorKt.Color(4278213455L);
        OnTertiary = ColorKt.Color(4294967295L);
        BackgroundLight = ColorKt.Color(4294638330L);
        SurfaceLight = ColorKt.Color(4294967295L);
        SurfaceVariantLight = ColorKt.Color(4293454582L);
        OnBackgroundLight = ColorKt.Color(4279901214L);
        OnSurfaceLight = ColorKt.Color(4279901214L);
        OnSurfaceVariantLight = ColorKt.Color(4282664783L);
        BackgroundDark = ColorKt.Color(4279111959L);
        SurfaceDark = ColorKt.Color(4279901476L);
        SurfaceVariantDark = ColorKt.Color(4280757043L);
        OnBackgroundDark = ColorKt.Color(4293124838L);
        OnSurfaceDark = ColorKt.Color(4293124838L);
        OnSurfaceVariantDark = ColorKt.Color(4291086032L);
        Error = ColorKt.Color(4292030255L);
        ColorKt.Color(4293874512L);
        ColorKt.Color(4290190364L);
        OnError = ColorKt.Color(4294967295L);
        ErrorContainer = ColorKt.Color(4294957782L);
        OnErrorContainer = ColorKt.Color(4282449922L);
        OutlineLight = ColorKt.Color(4285822847L);
        OutlineDark = ColorKt.Color(4287533465L);
        OutlineVariantLight = ColorKt.Color(4291086032L);
        OutlineVariantDark = ColorKt.Color(4282664783L);
        ColorKt.Color(4279592384L);
        ColorKt.Color(4284246976L);
        ColorKt.Color(4278225275L);
        ColorKt.Color(4281236786L);
        ColorKt.Color(4293880832L);
        ColorKt.Color(4279858898L);
        InverseSurfaceLight = ColorKt.Color(4281282614L);
        InverseSurfaceDark = ColorKt.Color(4293124838L);
        InverseOnSurfaceLight = ColorKt.Color(4294111476L);
        InverseOnSurfaceDark = ColorKt.Color(4281282614L);
        InversePrimary = ColorKt.Color(4289578751L);
        Scrim = ColorKt.Color(4278190080L);
        ColorKt.Color(4293128957L);
        ColorKt.Color(4279053130L);
        ColorKt.Color(4294309365L);
        ColorKt.Color(4280164648L);
        ColorKt.Color(4283215696L);
        ColorKt.Color(4288585374L);
        ColorKt.Color(4293212469L);
        ColorKt.Color(4279858898L);
        ColorKt.Color(520093696);
        ColorKt.Color(536870911);
        ColorKt.Color(4279374354L);
        ColorKt.Color(4294638330L);
        ColorKt.Color(4282532418L);
        ColorKt.Color(4290624957L);
        ColorKt.Color(4279592384L);
        ColorKt.Color(4289578751L);
        ColorKt.Color(4291176488L);
        ColorKt.Color(4294937216L);
        ColorKt.Color(4279592384L);
        ColorKt.Color(4286755327L);
        ColorKt.Color(4290502395L);
        ColorKt.Color(4279053130L);
        ColorKt.Color(4285887861L);
        ColorKt.Color(4288585374L);
    }
}
