/*
 * Declares an empty package-private interface limited to the library group by @RestrictTo.
 */
package androidx.camera.core.impl.utils;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface RestrictedMarker {
}
