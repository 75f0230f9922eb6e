/*
 * Holds the current Activity through a weak reference and, when that reference is empty, finds the
 * activity by reflecting on the framework's internal ActivityThread records. get runs the lookup,
 * and set replaces the cached reference directly.
 */
package app.activity

import android.app.Activity
import app.activityholder.ActivityHolder
import java.lang.ref.WeakReference

class CurrentActivityProvider(private val fallbackActivityProvider: ActivityHolder<Activity>) :
    ActivityHolder<Activity> {

    /**
     * Because the reference is weak, an activity that is destroyed and collected leaves it empty,
     * which makes the next call search again.
     */
    var activityReference = WeakReference<Activity?>(null)
        private set // null means activity is not available at the moment

    fun findCurrentActivity(): Activity? {
        // The lookup runs only on an empty cache, so an activity passed to set is returned
        // unchanged for as long as it stays in memory.
        if (activityReference.get() == null) {
            var currentActivity: Activity? = null
            // Reads the framework's activity records; the last one that is not paused wins
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val activityThread = activityThreadClass
                    .getMethod("currentActivityThread")
                    .invoke(null)
                val activitiesField = activityThreadClass.getDeclaredField("mActivities")
                activitiesField.isAccessible = true
                val activities = activitiesField.get(activityThread) as Map<*, *>?
                    ?: emptyMap<Any, Any>()
                for ((_, value) in activities) {
                    val activityRecord = value!!
                    val activityRecordClass: Class<*> = activityRecord.javaClass
                    // A record without these fields, or a failed cast, throws and ends the loop in
                    // the catch below.
                    val pausedField = activityRecordClass.getDeclaredField("paused")
                    pausedField.isAccessible = true
                    val paused = pausedField.getBoolean(activityRecord)
                    if (!paused) {
                        val activityField = activityRecordClass.getDeclaredField("activity")
                        activityField.isAccessible = true
                        currentActivity = activityField.get(activityRecord) as Activity?
                    }
                }
            } catch (e: Exception) {
                // keeps whatever was found before the failure
            }
            // If nothing was found, an empty reference is stored, so the next call searches again.
            activityReference = WeakReference(currentActivity)
        }
        return activityReference.get()
    }

    override fun get(): Activity? = findCurrentActivity()

    override fun set(value: Activity?) {
        activityReference = WeakReference(value)
    }
}
