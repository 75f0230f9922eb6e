/*
 * Static helper that builds a BlendModeColorFilter from a packed color int and a BlendMode, a
 * class available from API 29.
 */
package app.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class BlendModeFilters {
    public static BlendModeColorFilter createBlendModeColorFilter(final int color, final BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
