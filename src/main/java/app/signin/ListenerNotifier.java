package app.signin;

import annotation.ApiInterface;

@ApiInterface
public interface ListenerNotifier<L> {
    void onNotify(Object obj);

    void onComplete();
}
