/*
 * Groups a TaskMethod, an int request code and a GoogleApiClient into one immutable object.
 */
package app.signin;

public final class RegistrationHolder {
    public final TaskMethod callback;
    public final int requestCode;
    public final com.google.android.gms.common.api.GoogleApiClient client;

    public RegistrationHolder(TaskMethod taskMethod, int i, com.google.android.gms.common.api.GoogleApiClient client) {
        this.callback = taskMethod;
        this.requestCode = i;
        this.client = client;
    }
}
