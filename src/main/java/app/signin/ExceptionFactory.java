package app.signin;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import annotation.ApiInterface;

@ApiInterface
public interface ExceptionFactory {
    ApiException createException(Status status);
}
