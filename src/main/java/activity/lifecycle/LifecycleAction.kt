package activity.lifecycle

import android.app.Activity

/**
 * An action that is being executed on a specific [Activity] lifecycle event (e.g. 'onResume').
 */
internal interface LifecycleAction {

    val lifecycle: Lifecycle

    val isPersistent: Boolean // clear / keep after execution

    /**
     * This is added to the lifecycle priority to give the effective order.
     */
    val sortOrder: Int

    /**
     * Priority is higher the larger the enum value.
     */
    enum class Lifecycle(val priority: Int) {

        /**
         * RESUME's offset of 1000 places resume actions after create actions with smaller sort
         * orders.
         */
        CREATE(0),

        RESUME(1000)
    }

    fun execute(activity: Activity)
}
