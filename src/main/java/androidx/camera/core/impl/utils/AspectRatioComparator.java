/*
 * Compares aspect ratios by mapping each one through ratioToRect to a rectangle fitted in a box
 * whose sides are aspectRatio's numerator and denominator. Each rectangle is then measured against
 * targetRect, the rectangle built the same way for resolutionAspectRatio. Ratios whose rectangle
 * covers the target sort first, smallest area first; the rest follow, largest overlap with the
 * target first.
 */
package androidx.camera.core.impl.utils;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

public final class AspectRatioComparator implements Comparator<Rational> {
    public final Rational aspectRatio;
    public final RectF targetRect;

    public AspectRatioComparator(Rational resolutionAspectRatio, Rational aspectRatio) {
        // aspectRatio must be assigned before the next line, because ratioToRect reads it; a null
        // aspectRatio falls back to 4:3.
        this.aspectRatio = aspectRatio == null ? new Rational(4, 3) : aspectRatio;
        this.targetRect = ratioToRect(resolutionAspectRatio);
    }

    /**
     * Both rectangles are anchored at the origin, so the smaller width times the smaller height is
     * their intersection area.
     */
    public static float overlapArea(RectF rect1, RectF rect2) {
        float width = (rect1.width() < rect2.width() ? rect1 : rect2).width();
        if (rect1.height() < rect2.height()) {
            rect2 = rect1;
        }
        return width * rect2.height();
    }

    /**
     * Keeps the box's full width when ratio is wider than aspectRatio and its full height
     * otherwise. With aspectRatio 4/3 (a 4 by 3 box), ratio 16/9 gives 4 by 2.25 and 1/1 gives 3
     * by 3.
     */
    public final RectF ratioToRect(Rational ratio) {
        if (ratio.floatValue() == this.aspectRatio.floatValue()) {
            return new RectF(0.0f, 0.0f, (float) this.aspectRatio.getNumerator(), (float) this.aspectRatio.getDenominator());
        } else if (ratio.floatValue() > this.aspectRatio.floatValue()) {
            return new RectF(0.0f, 0.0f, (float) this.aspectRatio.getNumerator(), ((((float) this.aspectRatio.getNumerator()) * ((float) ratio.getDenominator())) / ((float) ratio.getNumerator())));
        } else {
            return new RectF(0.0f, 0.0f, ((((float) this.aspectRatio.getDenominator()) * ((float) ratio.getNumerator())) / ((float) ratio.getDenominator())), (float) this.aspectRatio.getDenominator());
        }
    }

    @Override
    public final int compare(Rational ratio1, Rational ratio2) {
        int i = 0;
        if (ratio1.equals(ratio2)) {
            return 0;
        }
        RectF rect1 = ratioToRect(ratio1);
        RectF rect2 = ratioToRect(ratio2);
        // i is set to 1 when ratio2's rectangle covers the target. Example: with box 16:9 and
        // target 4/3, the target is 12 by 9; 16/9 maps to 16 by 9 and covers it, while 1/1 maps to
        // 9 by 9 and does not, so 16/9 sorts before 1/1.
        boolean fulfillTarget1 = rect1.width() >= this.targetRect.width() && rect1.height() >= this.targetRect.height();
        if (rect2.width() >= this.targetRect.width() && rect2.height() >= this.targetRect.height()) {
            i = 1;
        }
        if (fulfillTarget1 && i != 0) {
            return (int) Math.signum((rect1.width() * rect1.height()) - (rect2.width() * rect2.height()));
        }
        if (fulfillTarget1) {
            return -1;
        }
        if (i != 0) {
            return 1;
        }
        return -((int) Math.signum(overlapArea(rect1, this.targetRect) - overlapArea(rect2, this.targetRect)));
    }
}
