/*
 * Used in two roles: a first instance holds the executor in method, together with features, a
 * version and a flag, and build() wraps it in a second instance whose method points back at the
 * first. execute on the second instance casts method back to the first builder and calls the
 * RemoteExecutor stored there, so execute works only on a built instance.
 */
package app.signin;

import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.common.Feature;

import java.io.Serializable;

public final class MethodCallBuilder {
    public Serializable features;
    public int featureVersion;
    public boolean preserveFeatures;
    public Object method;

    public MethodCallBuilder(String str, boolean z) {
        this.features = "com.google.android.gms";
        this.method = str;
        this.featureVersion = 4225;
        this.preserveFeatures = z;
    }

    public final void execute(AnyClient client, com.google.android.gms.tasks.TaskCompletionSource source) {
        ((RemoteExecutor) ((MethodCallBuilder) this.method).method).execute(client, source);
    }

    public MethodCallBuilder() {
    }

    public final MethodCallBuilder build() {
        // Building without an executor throws IllegalStateException.
        com.google.android.gms.common.internal.Preconditions.checkState((RemoteExecutor) this.method != null, "execute parameter required");
        Feature[] features = (Feature[]) this.features;
        boolean z = this.preserveFeatures;
        int i = this.featureVersion;
        MethodCallBuilder builder = new MethodCallBuilder();
        builder.method = this;
        builder.features = features;
        // The flag is kept only when features are present; for example, preserveFeatures true with
        // null features builds false.
        builder.preserveFeatures = (features == null || !z) ? false : true;
        builder.featureVersion = i;
        return builder;
    }
}
