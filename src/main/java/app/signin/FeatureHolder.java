/*
 * Pairs a ConnectionResult with an int; checkNotNull rejects a null result at construction.
 */
package app.signin;

import com.google.android.gms.common.ConnectionResult;

public final class FeatureHolder {
    public final int version;
    public final ConnectionResult feature;

    public FeatureHolder(ConnectionResult result, int i) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(result);
        this.feature = result;
        this.version = i;
    }
}
