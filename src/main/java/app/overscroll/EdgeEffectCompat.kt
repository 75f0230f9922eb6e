/*
 * Chooses how EdgeEffects are created, read and pulled by API level: 31 and above go through
 * SnapHelper, while older levels use LegacyEdgeEffect and onPull.
 */
package app.overscroll

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect

internal object EdgeEffectCompat {
    fun create(context: Context): EdgeEffect {
        return if (Build.VERSION.SDK_INT >= 31) SnapHelper.create(context, null)
        else LegacyEdgeEffect(context)
    }

    fun getDistance(edgeEffect: EdgeEffect): Float {
        // Below API 31 this is always 0, so callers that check for a nonzero distance never enter
        // those branches.
        return if (Build.VERSION.SDK_INT >= 31) SnapHelper.getDistance(edgeEffect) else 0f
    }

    fun pull(edgeEffect: EdgeEffect, deltaDistance: Float) {
        if (Build.VERSION.SDK_INT >= 31) {
            SnapHelper.onPullDistance(edgeEffect, deltaDistance, 0f)
        } else {
            edgeEffect.onPull(deltaDistance, 0f)
        }
    }
}
