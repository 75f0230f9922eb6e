package app.animation;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayUtils {
    /**
     * Unit 2 is TypedValue.COMPLEX_UNIT_SP. deriveDimension reads f as pixels and converts it into
     * that unit.
     */
    public static float spToPixels(float f, DisplayMetrics displayMetrics) {
        return TypedValue.deriveDimension(2, f, displayMetrics);
    }
}
