package androidx.camera.core.impl.utils;

import android.content.Context;

import e.n0_2;
import e.p0_2;
import e.u_2;

/**
 * Both calls exist only from API level 30, so callers must check the SDK version first.
 */
public abstract class ContextAttributionUtil {
    @n0_2
    @u_2
    public static Context withAttributionTag(@n0_2 Context context, @p0_2 String attributionTag) {
        return context.createAttributionContext(attributionTag);
    }

    @p0_2
    @u_2
    public static String readAttributionTag(@n0_2 Context context) {
        return context.getAttributionTag();
    }
}
