package app.signin;

import annotation.ApiInterface;
import client.RemoteClient;

@ApiInterface
public interface RemoteExecutor<T, U> {
    void execute(RemoteClient client, Object obj);
}
