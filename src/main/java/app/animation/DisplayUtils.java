package app.animation;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayUtils {
    /**
     * Unit 2 is TypedValue.COMPLEX_UNIT_SP. applyDimension reads f in that unit and converts it into
     * pixels.
     */
    public static float spToPixels(float f, DisplayMetrics displayMetrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, f, displayMetrics);
    }
}
