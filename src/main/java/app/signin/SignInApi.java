/*
 * Names the GoogleApiClient connection-callbacks interface as its own type and adds nothing to it.
 */
package app.signin;

public interface SignInApi extends com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {
}
