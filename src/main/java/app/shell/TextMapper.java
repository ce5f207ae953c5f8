/*
 * Library-internal interface for a string transform that also reports a count. It includes a
 * listener for changes to a range given as two ints, and a source-only marker annotation.
 */
package app.shell;

import androidx.annotation.RestrictTo;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepForSdk
@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface TextMapper {

    public interface RangeListener {

        void onRangeChanged(int first, int second);
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public @interface InternalMarker {}

    int count();

    String transform(String str);
}
