/*
 * Empty marker interface kept for the SDK; it declares no methods.
 */
package app.signin;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface CallbackMarker {
}
