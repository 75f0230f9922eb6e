package app.animation;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayUtils {
    /**
     * applyDimension reads sp as scaled pixels (TypedValue.COMPLEX_UNIT_SP) and converts it into
     * pixels.
     */
    public static float spToPixels(float sp, DisplayMetrics displayMetrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics);
    }
}
