package app.signin;

import annotation.ApiInterface;

@ApiInterface
public interface CallbackMarker {
}
