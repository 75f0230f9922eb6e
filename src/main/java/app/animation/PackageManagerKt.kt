/*
 * Wraps activity lookup so callers pass plain int flags on every API level.
 */
package app.animation

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

/**
 * Queries matching activities, using the [PackageManager.ResolveInfoFlags] overload from API level 33 on.
 */
@SuppressLint("NewApi")
fun PackageManager.queryActivities(intent: Intent, flags: Int): List<ResolveInfo> {
    return if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
        // The int flags are widened to long as ResolveInfoFlags expects; below API 33 they are
        // passed unchanged.
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        queryIntentActivities(intent, flags)
    }
}
