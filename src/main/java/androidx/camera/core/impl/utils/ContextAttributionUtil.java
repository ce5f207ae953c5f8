/*
 * Wraps the platform attribution-tag calls on Context: one returns a context carrying a given tag,
 * the other reads the tag a context carries.
 */
package androidx.camera.core.impl.utils;

import android.content.Context;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ContextAttributionUtil {
    @NonNull
    @DoNotInline
    public static Context withAttributionTag(@NonNull Context context, @Nullable String attributionTag) {
        return context.createAttributionContext(attributionTag);
    }

    @Nullable
    @DoNotInline
    public static String readAttributionTag(@NonNull Context context) {
        return context.getAttributionTag();
    }
}
