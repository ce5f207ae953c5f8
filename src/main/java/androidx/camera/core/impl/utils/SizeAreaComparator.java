/*
 * Orders sizes by pixel area, ascending, or reversed when descending is set. Areas are computed as
 * long, so large dimensions cannot overflow int before the comparison.
 */
package androidx.camera.core.impl.utils;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator<Size> {
    public final boolean descending;

    public SizeAreaComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public final int compare(Size outputSize1, Size outputSize2) {
        long area1 = ((long) outputSize1.getWidth()) * ((long) outputSize1.getHeight());
        long area2 = ((long) outputSize2.getWidth()) * ((long) outputSize2.getHeight());
        int ordering = Long.signum(area1 - area2);
        return this.descending ? ordering * -1 : ordering;
    }
}
