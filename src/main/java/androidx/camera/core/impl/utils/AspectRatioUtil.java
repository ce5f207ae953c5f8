/*
 * Decides whether a pixel size counts as matching an aspect ratio, allowing 16 pixels of slack on
 * a side that is a multiple of 16. isSizeCompatibleWithRatio picks which side to test and
 * isRatioWithinTolerance performs the bound check.
 */
package androidx.camera.core.impl.utils;

import android.util.Rational;
import android.util.Size;

import androidx.camera.core.internal.utils.SizeUtil;
import androidx.core.util.Preconditions;

public abstract class AspectRatioUtil {
    public static final Rational RATIO_16_9 = new Rational(16, 9);
    public static final Rational RATIO_3_4 = new Rational(3, 4);
    public static final Rational RATIO_4_3 = new Rational(4, 3);
    public static final Rational RATIO_9_16 = new Rational(9, 16);

    public static boolean isSizeCompatibleWithRatio(Size size, Rational ratio) {
        Size minSize = SizeUtil.RESOLUTION_QVGA;
        if (ratio == null) {
            return false;
        }
        if (ratio.equals(new Rational(size.getWidth(), size.getHeight()))) {
            return true;
        }
        // Sizes smaller in area than SizeUtil.RESOLUTION_QVGA match only through the exact check
        // above.
        if (size.getWidth() * size.getHeight() < minSize.getWidth() * minSize.getHeight()) {
            return false;
        }
        int mWidth = size.getWidth();
        int mHeight = size.getHeight();
        Rational ratio2 = new Rational(ratio.getDenominator(), ratio.getNumerator());
        // When both sides are 16-aligned, either orientation may pass, each scaled from the other
        // side minus 16. For 1920 by 1088 and 16/9, 1072 times 16/9 is about 1905.8, which lies
        // inside 1904 to 1936, so the size matches.
        if (mWidth % 16 == 0 && mHeight % 16 == 0) {
            return isRatioWithinTolerance(Math.max(0, mHeight - 16), mWidth, ratio) || isRatioWithinTolerance(Math.max(0, mWidth - 16), mHeight, ratio2);
        }
        if (mWidth % 16 == 0) {
            return isRatioWithinTolerance(mHeight, mWidth, ratio);
        }
        if (mHeight % 16 == 0) {
            return isRatioWithinTolerance(mWidth, mHeight, ratio2);
        }
        return false;
    }

    /**
     * Scales length by ratio and requires the result to lie strictly between lenToCheckTolerance
     * minus 16 (floored at 0) and lenToCheckTolerance plus 16. An unaligned lenToCheckTolerance
     * makes checkArgument throw IllegalArgumentException.
     */
    public static boolean isRatioWithinTolerance(int length, int lenToCheckTolerance, Rational ratio) {
        boolean isAligned = lenToCheckTolerance % 16 == 0;
        Preconditions.checkArgument(isAligned);
        double numerator = ((double) (length * ratio.getNumerator())) / ((double) ratio.getDenominator());
        return numerator > ((double) Math.max(0, lenToCheckTolerance - 16)) && numerator < ((double) (lenToCheckTolerance + 16));
    }
}
