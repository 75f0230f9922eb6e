/*
 * Sends each Analytics call to every Tracker in the injected list, in list order. The enabled flag
 * is stored in user preferences and defaults to false. Setting it saves the value and pushes it to
 * every tracker. startTracking acts only when the stored flag is true: it enables each tracker and
 * attaches the app's version code as a user property. Login and logout reach only the trackers
 * that also implement IdentifiableTracker.
 */
package analytics

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.action2.Action2
import app.action2.PermissionState
import app.preferences.TypedPreferences
import timber.log.Timber
import tracking.AnalyticsKeys

internal class AnalyticsHub(
    private val context: Context,
    private val userPreferences: TypedPreferences,
    private val trackers: List<Tracker>,
) : Analytics {

    override fun startTracking() {
        // When the stored flag is false or unset, no tracker is touched, not even disabled.
        if (!isEnabled) return

        trackers.forEach { tracker ->
            tracker.setEnabled(true)

            // This is resolved again for each tracker. If the package is not found, the error is
            // logged and the result is null, so that tracker gets no version property.
            val versionCode: Long? = try {
                // The PackageInfoFlags overload exists only from API 33 (TIRAMISU), so older
                // devices use the int-flags call.
                if (Build.VERSION_CODES.TIRAMISU > Build.VERSION.SDK_INT) {
                    context.packageManager
                        .getPackageInfo(context.packageName, 0)
                } else {
                    context.packageManager
                        .getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
                }
            } catch (exception: PackageManager.NameNotFoundException) {
                Timber.e(exception, "Failed to resolve package info")
                null
            }?.let { packageInfo: PackageInfo ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    packageInfo.versionCode.toLong()
                }
            }

            if (versionCode != null) {
                tracker.setUserProperty(PermissionState.TimestampState(versionCode))
            }
        }
    }

    override fun logout() {
        trackers.forEach { tracker ->
            if (tracker is IdentifiableTracker) {
                tracker.logout()
            }
        }
    }

    override fun login(customerId: String) {
        trackers.forEach { tracker ->
            if (tracker is IdentifiableTracker) {
                tracker.login(customerId)
            }
        }
    }

    override fun setTrackerId(trackerId: String) {
        trackers.forEach { tracker ->
            tracker.setTrackerId(trackerId)
        }
    }

    override fun handleIntent(intent: Intent, fromBackground: Boolean) {
        trackers.forEach { tracker ->
            tracker.handleIntent(intent, fromBackground)
        }
    }

    override fun setUserProperty(userProperty: PermissionState) {
        trackers.forEach { analytics ->
            analytics.setUserProperty(userProperty)
        }
    }

    override fun trackEvent(event: Action2) {
        trackers.forEach { analytics ->
            analytics.trackEvent(event)
        }
    }

    override var isEnabled: Boolean
        get() = userPreferences.getBoolean(AnalyticsKeys.enabled, false)
        set(value) {
            // Unlike startTracking, this toggles every tracker whatever the old value was, and it
            // sets no version property.
            userPreferences.putBoolean(AnalyticsKeys.enabled, value)
            trackers.forEach { analytics -> analytics.setEnabled(enabled = value) }
        }
}
