package app.signin;

import com.google.android.gms.common.annotation.KeepForSdk;
import client.RemoteClient;

@KeepForSdk
public interface RemoteExecutor<T, U> {
    void execute(RemoteClient client, Object obj);
}
