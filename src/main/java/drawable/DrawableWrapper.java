/*
 * Drawable that passes drawing, sizing, state and styling through to a wrapped drawable, and
 * relays that drawable's invalidation and scheduling requests as its own. The constructor
 * registers the wrapper as the wrapped drawable's callback, so invalidateDrawable,
 * scheduleDrawable and unscheduleDrawable receive its requests and forward them through this
 * drawable's own callback. Mirroring, hotspot and tint calls go through i3.a_2 helpers instead of
 * direct calls on the wrapped drawable.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Every delegating method dereferences this field, so it must hold a drawable before any of
     * them runs.
     */
    public Drawable wrapped;

    public DrawableWrapper(Drawable drawable) {
        Drawable drawable2 = this.wrapped;
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        this.wrapped = drawable;
        if (drawable != null) {
            // Registering this as the callback routes the wrapped drawable's invalidate and
            // schedule requests into the methods below.
            drawable.setCallback(this);
        }
    }

    public void draw(Canvas canvas) {
        this.wrapped.draw(canvas);
    }

    public final int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    public final Drawable getCurrent() {
        return this.wrapped.getCurrent();
    }

    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    public int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    public final int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    public final int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    public final int getOpacity() {
        return this.wrapped.getOpacity();
    }

    public final boolean getPadding(Rect rect) {
        return this.wrapped.getPadding(rect);
    }

    public final int[] getState() {
        return this.wrapped.getState();
    }

    public final Region getTransparentRegion() {
        return this.wrapped.getTransparentRegion();
    }

    public final void invalidateDrawable(Drawable drawable) {
        // Ignores which drawable asked and invalidates this wrapper, so its own host redraws.
        invalidateSelf();
    }

    public final boolean isAutoMirrored() {
        return i3.a_2.a_3.d(this.wrapped);
    }

    public final boolean isStateful() {
        return this.wrapped.isStateful();
    }

    public final void jumpToCurrentState() {
        this.wrapped.jumpToCurrentState();
    }

    public final void onBoundsChange(Rect rect) {
        // Keeps the wrapped bounds equal to this drawable's bounds, so draw paints in the same
        // area.
        this.wrapped.setBounds(rect);
    }

    public final boolean onLevelChange(int i) {
        // Returns the wrapped result, so a redraw follows only when the wrapped drawable reports a
        // change.
        return this.wrapped.setLevel(i);
    }

    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        // Schedules through this drawable's own callback, dropping the drawable argument.
        scheduleSelf(runnable, j);
    }

    public final void setAlpha(int i) {
        this.wrapped.setAlpha(i);
    }

    public final void setAutoMirrored(boolean z) {
        i3.a_2.a_3.e(this.wrapped, z);
    }

    public final void setChangingConfigurations(int i) {
        this.wrapped.setChangingConfigurations(i);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    public final void setDither(boolean z) {
        this.wrapped.setDither(z);
    }

    public final void setFilterBitmap(boolean z) {
        this.wrapped.setFilterBitmap(z);
    }

    public void setHotspot(float f, float f2) {
        i3.a_2.b_2.e(this.wrapped, f, f2);
    }

    public void setHotspotBounds(int i, int i2, int i5, int i4) {
        i3.a_2.b_2.f(this.wrapped, i, i2, i5, i4);
    }

    public boolean setState(int[] iArr) {
        return this.wrapped.setState(iArr);
    }

    public final void setTint(int i) {
        i3.a_2.b_2.g(this.wrapped, i);
    }

    public final void setTintList(ColorStateList colorStateList) {
        i3.a_2.b_2.h(this.wrapped, colorStateList);
    }

    public final void setTintMode(PorterDuff.Mode mode) {
        i3.a_2.b_2.i(this.wrapped, mode);
    }

    public boolean setVisible(boolean z, boolean z2) {
        // super.setVisible runs first; when it reports a change, the short-circuit skips the
        // wrapped drawable's setVisible. The result is true if either call reports a change.
        if (super.setVisible(z, z2) || this.wrapped.setVisible(z, z2)) {
            return true;
        }
        return false;
    }

    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }
}
