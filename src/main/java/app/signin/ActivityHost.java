package app.signin;

import android.app.Activity;
import android.content.Intent;

import annotation.ApiInterface;

@ApiInterface
public interface ActivityHost {
    Activity getHostActivity();

    void startActivityForResult(Intent intent, int i);
}
