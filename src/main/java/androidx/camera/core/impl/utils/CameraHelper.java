/*
 * Collects unrelated static helpers: building i0_2 options from a callback-configured j0_2,
 * packing two floats into a long, copying a hint from an ancestor view into EditorInfo, rotation
 * arithmetic, and a lazily created main-thread Handler. The only shared state is mainHandler.
 */
package androidx.camera.core.impl.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.r4_2;
import androidx.camera.core.m1_2;
import androidx.navigation.h0_2;
import androidx.navigation.i0_2;
import androidx.navigation.j0_2;
import androidx.navigation.v_2;
import androidx.navigation.x;

import listeners.ValueCallback;

public abstract class CameraHelper {

    /**
     * Lets builderAction configure a fresh j0_2. Then either its route (builder.e) or, when that
     * is null, its id (builder.d) is copied into the popUpToBuilder held at builder.a, together
     * with the f and g flags.
     */
    public static final i0_2 buildNavOptions(ValueCallback builderAction) {
        j0_2 builder = new j0_2();
        builderAction.invoke(builder);
        h0_2 popUpToBuilder = builder.a;
        boolean restoreState = builder.c;
        String route = builder.e;
        if (route != null) {
            boolean inclusive = builder.f;
            boolean saveState = builder.g;
            popUpToBuilder.b = route;
            popUpToBuilder.a = -1;
            popUpToBuilder.c = inclusive;
            popUpToBuilder.d = saveState;
        } else {
            int destinationId = builder.d;
            boolean inclusive = builder.f;
            boolean saveState = builder.g;
            popUpToBuilder.a = destinationId;
            popUpToBuilder.b = null;
            popUpToBuilder.c = inclusive;
            popUpToBuilder.d = saveState;
        }
        // The route branch always leaves popUpToBuilder.b non-null and the id branch always clears
        // it, so this test repeats which branch ran.
        String popUpRoute = popUpToBuilder.b;
        if (popUpRoute != null) {
            boolean popUpInclusive = popUpToBuilder.c;
            boolean popUpSaveState = popUpToBuilder.d;
            int ignored = x.n;
            // In the route case, the id slot of i0_2 receives the hash code of v_2.a(popUpRoute),
            // and the route itself is stored on options.j.
            int routeHash = v_2.a(popUpRoute).hashCode();
            boolean singleTop = builder.b;
            int enterAnim = popUpToBuilder.e;
            int exitAnim = popUpToBuilder.f;
            int popEnterAnim = popUpToBuilder.g;
            int popExitAnim = popUpToBuilder.h;
            i0_2 options = new i0_2(singleTop, restoreState, routeHash, popUpInclusive, popUpSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
            options.j = popUpRoute;
            return options;
        }
        boolean singleTop = builder.b;
        int popUpId = popUpToBuilder.a;
        boolean popUpInclusive = popUpToBuilder.c;
        boolean popUpSaveState = popUpToBuilder.d;
        int enterAnim = popUpToBuilder.e;
        int exitAnim = popUpToBuilder.f;
        int popEnterAnim = popUpToBuilder.g;
        int popExitAnim = popUpToBuilder.h;
        return new i0_2(singleTop, restoreState, popUpId, popUpInclusive, popUpSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
    }

    /** Packs two floats into one long, the first in the high 32 bits. */
    public static long packFloats(float f, float f2) {
        // The mask stops sign extension. For example, f2 = -1.0f has raw bits 0xBF800000, a
        // negative int, which without the mask would fill the high 32 bits with ones and overwrite
        // f.
        return (((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
    }

    /**
     * Leaves editorInfo untouched when there is no connection or a hint is already set. Otherwise
     * it climbs the parent chain while parents are Views and takes the hint from the first r4_2
     * found, via its a().
     */
    public static void applyHintFromParent(View view, EditorInfo editorInfo, InputConnection inputConnection) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        for (ViewParent viewParent = view.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
            if (viewParent instanceof r4_2) {
                editorInfo.hintText = ((r4_2) viewParent).a();
                return;
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees,
            boolean isOppositeFacing) {
        // Adding 360 before the remainder keeps the opposite-facing result non-negative. Source 90
        // and dest 270 give 180 when opposite and 0 when same-facing; with both inputs in 0 to
        // 359, the result stays in 0 to 359.
        int result;
        if (isOppositeFacing) {
            result = (sourceRotationDegrees - destRotationDegrees + 360) % 360;
        } else {
            result = (sourceRotationDegrees + destRotationDegrees) % 360;
        }
        if (m1_2.c(3, "CameraOrientationUtil")) {
            String.format("getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, "
                            + "isOppositeFacing=%s, result=%s", destRotationDegrees, sourceRotationDegrees, isOppositeFacing,
                    result);
            m1_2.c(3, "CameraOrientationUtil");
        }
        return result;
    }

    @SuppressWarnings("WeakerAccess")
    public static int surfaceRotationToDegrees(int rotation) {
        if (rotation == Surface.ROTATION_0) {
            return 0;
        } else if (rotation == Surface.ROTATION_90) {
            return 90;
        } else if (rotation == Surface.ROTATION_180) {
            return 180;
        } else if (rotation == Surface.ROTATION_270) {
            return 270;
        } else {
            throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
    }


    /**
     * Double-checked lazy initialisation: volatile makes the published handler visible to other
     * threads, and the second null check inside the lock stops two racing callers from each
     * creating one. Handler.createAsync builds an asynchronous handler on the main looper.
     */
    public static volatile Handler mainHandler;
    public static Handler getMainHandler() {
        if (null != mainHandler) {
            return mainHandler;
        }
        synchronized (CameraHelper.class) {
            if (null == mainHandler) {
                mainHandler = Handler.createAsync(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }
}
