/*
 * Draws the three-bar icon that morphs between bars and an arrow as progress changes, styled from
 * the drawerArrowStyle theme attribute. The constructor reads color, stroke width, spin, gap and
 * lengths once. draw rebuilds one path on each call from those values and progress, blending each
 * measure between its arrow and bar value through Interpolation.lerp, then moves and rotates the
 * canvas. setProgress, setAlpha and setColorFilter invalidate so the next draw reflects the
 * change.
 */
package drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import io.jallalio.neptune.R;

public final class DrawerArrowDrawable extends Drawable {
    public static final float ARROW_ANGLE = ((float) Math.toRadians(45.0d));
    public final float arrowHeadLength;
    public final float arrowShaftLength;
    public final float barLength;
    public float barOffset;
    public final int direction;
    public final int drawableSize;
    public float gap;
    public final Paint paint;
    public final Path path;
    public float progress;
    public boolean spin;

    public DrawerArrowDrawable(Context context) {
        this.paint = new Paint();
        this.path = new Path();
        this.direction = 2;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setAntiAlias(true);
        // The getter indices below are positions in the g.a_2.n attribute array, not resource ids.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(null, g.a_2.n, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        int color = obtainStyledAttributes.getColor(3, 0);
        if (color != this.paint.getColor()) {
            this.paint.setColor(color);
            invalidateSelf();
        }
        float barThickness = obtainStyledAttributes.getDimension(7, 0.0f);
        if (this.paint.getStrokeWidth() != barThickness) {
            this.paint.setStrokeWidth(barThickness);
            // Half the stroke projected at 45 degrees; a 4 px stroke gives cos(45°)*2 ≈ 1.41,
            // which draw uses to trim the shaft and offset the head strokes.
            this.barOffset = (float) (Math.cos(ARROW_ANGLE) * (barThickness / 2.0f));
            invalidateSelf();
        }
        boolean spinEnabled = obtainStyledAttributes.getBoolean(6, true);
        if (this.spin != spinEnabled) {
            this.spin = spinEnabled;
            invalidateSelf();
        }
        // Rounded to whole pixels, since Math.round on a float yields an int that is widened back.
        float gapSize = Math.round(obtainStyledAttributes.getDimension(5, 0.0f));
        if (gapSize != this.gap) {
            this.gap = gapSize;
            invalidateSelf();
        }
        this.drawableSize = obtainStyledAttributes.getDimensionPixelSize(4, 0);
        this.barLength = (float) Math.round(obtainStyledAttributes.getDimension(2, 0.0f));
        this.arrowHeadLength = (float) Math.round(obtainStyledAttributes.getDimension(0, 0.0f));
        this.arrowShaftLength = obtainStyledAttributes.getDimension(1, 0.0f);
        obtainStyledAttributes.recycle();
    }

    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Direction 2 follows the layout direction, 3 mirrors it; 0 and 1 are fixed.
        boolean flipToPointRight = true;
        int direction = this.direction;
        // Direction 1 keeps the flip. Direction 3 keeps it when i3.a_2.c_2.a returns 0, and 2 or
        // any other value keeps it when that returns 1.
        if (direction == 0 || direction != 1 && (direction != 3 ? i3.a_2.c_2.a(this) != 1 : i3.a_2.c_2.a(this) != 0)) {
            flipToPointRight = false;
        }
        // Hypotenuse of a right isosceles triangle with legs arrowHeadLength; 10 gives sqrt(200) ≈
        // 14.14.
        float arrowHeadBarLength = (float) Math.sqrt(this.arrowHeadLength * this.arrowHeadLength * 2.0f);
        arrowHeadBarLength = Interpolation.lerp(arrowHeadBarLength, this.barLength, this.progress, this.barLength);
        float shaftLength = Interpolation.lerp(this.arrowShaftLength, this.barLength, this.progress, this.barLength);
        float arrowShaftCut = Math.round(this.barOffset * this.progress);
        float arrowAngle = Interpolation.lerp(ARROW_ANGLE, 0.0f, this.progress, 0.0f);
        float rotationStart = flipToPointRight ? 0.0f : -180.0f;
        float canvasRotate = Interpolation.lerp(flipToPointRight ? 180.0f : 0.0f, rotationStart, this.progress, rotationStart);
        // Projects each head stroke onto x and y; at 45 degrees a 14.14 stroke gives 10 and 10,
        // and at angle 0 its full length and 0, so the strokes lie flat.
        float arrowWidth = Math.round(((double) arrowHeadBarLength) * Math.cos((double) arrowAngle));
        float arrowHeight = Math.round(((double) arrowHeadBarLength) * Math.sin((double) arrowAngle));
        this.path.rewind();
        float barGap = this.gap + this.paint.getStrokeWidth();
        // Vertical start of the top and bottom strokes, blended from -barOffset toward one stroke
        // width plus gap away from the middle bar.
        float topBottomBarOffset = Interpolation.lerp(-this.barOffset, barGap, this.progress, barGap);
        float arrowEdge = -shaftLength / 2.0f;
        // The middle bar, then the top and bottom bars forming the arrow head.
        this.path.moveTo(arrowEdge + arrowShaftCut, 0.0f);
        this.path.rLineTo(shaftLength - (arrowShaftCut * 2.0f), 0.0f);
        this.path.moveTo(arrowEdge, topBottomBarOffset);
        this.path.rLineTo(arrowWidth, arrowHeight);
        this.path.moveTo(arrowEdge, -topBottomBarOffset);
        this.path.rLineTo(arrowWidth, -arrowHeight);
        this.path.close();
        canvas.save();
        float strokeWidth = this.paint.getStrokeWidth();
        float remainingSpace = ((float) bounds.height()) - (3.0f * strokeWidth);
        // Vertical centre of the middle bar; the integer divide then doubling keeps the leftover
        // space even. Height 48, stroke 4 and gap 6 give 36, then (36-12)/4*2=12, so 6+6+12=24.
        float yOffset = strokeWidth * 1.5f + this.gap + ((float) ((((int) (remainingSpace - (2.0f * this.gap))) / 4) * 2));
        canvas.translate((float) bounds.centerX(), yOffset);
        // With spin on, the rotation follows progress and is negated when flipped; otherwise a
        // flipped icon turns a fixed half turn.
        if (this.spin) {
            canvas.rotate(canvasRotate * (flipToPointRight ? -1 : 1));
        } else if (flipToPointRight) {
            canvas.rotate(180.0f);
        }
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }

    public final int getIntrinsicHeight() {
        return this.drawableSize;
    }

    public final int getIntrinsicWidth() {
        return this.drawableSize;
    }

    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the strokes leave parts of the bounds uncovered.
        return -3;
    }

    public final void setAlpha(int i) {
        if (i != this.paint.getAlpha()) {
            this.paint.setAlpha(i);
            invalidateSelf();
        }
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    public void setProgress(float f) {
        if (this.progress != f) {
            this.progress = f;
            invalidateSelf();
        }
    }
}
