/*
 * Geometry helpers for image transforms. They build a matrix that maps one rectangle onto another
 * with rotation and optional mirroring, tell whether a rotation swaps width and height, and
 * compare aspect ratios with one pixel of tolerance.
 */
package androidx.camera.core.impl.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Size;

import androidx.core.util.Preconditions;

public abstract class ImageTransformUtil {
    public static final RectF NORMALIZED_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    public static Matrix createTransformMatrix(int rotationDegrees, RectF srcRect, RectF dstRect,
            boolean mirroring) {
        Matrix matrix = new Matrix();
        // Passing through the normalized square centred on the origin makes the rotation and the
        // mirror act about the centre of srcRect. The mirror is applied after rotating, so it
        // flips the already rotated image horizontally.
        matrix.setRectToRect(srcRect, NORMALIZED_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate((float) rotationDegrees);
        if (mirroring) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix matrix2 = new Matrix();
        matrix2.setRectToRect(NORMALIZED_RECT, dstRect, Matrix.ScaleToFit.FILL);
        matrix.postConcat(matrix2);
        return matrix;
    }

    public static boolean isRotationSwapped(int rotationDegrees) {
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            return true;
        }
        if (rotationDegrees == 0 || rotationDegrees == 180) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Invalid rotation degrees: ");
        sb.append(rotationDegrees);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Each size's ratio becomes an interval from (w-1)/(h+1) to (w+1)/(h-1), and the sizes match
     * when the intervals overlap; isThrowingWarning set shrinks the source interval to a single
     * point. Source 1920 by 1080 (1.7778) against 1280 by 720 (about 1.7739 to 1.7816) matches.
     */
    public static boolean isAspectRatioMatch(Size srcSize, boolean isThrowingWarning, Size dstSize) {
        float srcRatioLowerBound;
        float srcRatioUpperBound;
        if (isThrowingWarning) {
            srcRatioUpperBound = (float) srcSize.getWidth() / (float) srcSize.getHeight();
            srcRatioLowerBound = srcRatioUpperBound;
        } else {
            srcRatioUpperBound = (((float) srcSize.getWidth()) + 1.0f) / (((float) srcSize.getHeight()) - 1.0f);
            srcRatioLowerBound = (((float) srcSize.getWidth()) - 1.0f) / (((float) srcSize.getHeight()) + 1.0f);
        }
        float dstRatioUpperBound = (((float) dstSize.getWidth()) + 1.0f) / (((float) dstSize.getHeight()) - 1.0f);
        float dstRatioLowerBound = (((float) dstSize.getWidth()) - 1.0f) / (((float) dstSize.getHeight()) + 1.0f);
        return srcRatioUpperBound >= dstRatioLowerBound && dstRatioUpperBound >= srcRatioLowerBound;
    }

    public static Size getRotatedSize(int rotationDegrees, Size size) {
        String str = "Invalid rotation degrees: ";
        boolean isRightAngle = true;
        if (rotationDegrees % 90 != 0) {
            isRightAngle = false;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(rotationDegrees);
        Preconditions.checkArgument(isRightAngle, sb.toString());
        // Negative multiples are folded into 0 to 359 first, so -90 becomes 270 and swaps; a
        // non-multiple of 90 has already thrown above.
        return isRotationSwapped(((rotationDegrees % 360) + 360) % 360) ? new Size(size.getHeight(), size.getWidth()) : size;
    }
}
