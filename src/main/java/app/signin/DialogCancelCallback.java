/*
 * Lifecycle callback that also receives dialog cancel events; subclasses implement both.
 */
package app.signin;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public abstract class DialogCancelCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
}
