package app.signin;

import connection.ConnectionResult;

public final class FeatureHolder {
    public final int version;
    public final ConnectionResult feature;

    /**
     * The result is checked first, so a rejected result is never stored.
     */
    public FeatureHolder(ConnectionResult result, int i) {
        com.google.android.gms.internal.mlkit_vision_common.s_2.m(result);
        this.feature = result;
        this.version = i;
    }
}
