/*
 * Paint that composites with a fixed Porter-Duff mode and clamps alpha to 0..255. Below SDK 30 it
 * stores alpha in the color itself.
 */
package app.graphics2;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import app.graphics.util.PaintConstants;

public final class PorterDuffPaint extends Paint {
    public PorterDuffPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int alpha) {
        int sdkInt = Build.VERSION.SDK_INT;
        // reading the field makes sure PaintConstants is initialized
        PointF pointF = PaintConstants.SCRATCH_POINT;
        // For example, 300 becomes 255 and -5 becomes 0. On SDK below 30, 128 sets the color's top
        // byte to 0x80 and leaves RGB unchanged.
        int max = Math.max(0, Math.min(255, alpha));
        if (sdkInt < 30) {
            // writes the clamped alpha into the color's top byte
            setColor((max << 24) | (getColor() & 0xffffff));
        } else {
            super.setAlpha(max);
        }
    }

    @Override
    public final void setTextLocales(LocaleList localeList) {
    }

    public PorterDuffPaint(PorterDuff.Mode mode, int i) {
        // This overload also enables anti-aliasing.
        super(ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
