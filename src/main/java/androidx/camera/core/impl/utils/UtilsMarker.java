/*
 * Declares an empty package-private interface with no members.
 */
package androidx.camera.core.impl.utils;

interface UtilsMarker {
}
