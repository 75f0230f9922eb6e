package app.activity

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's activities. An activity that builds no component of its own (no
 * GeneratedComponentManager in its hierarchy) is injected here, once, when its context becomes
 * available: through the activity component that Hilt's ActivityComponentManager builds for it.
 */
open class BaseActivity : AppCompatActivity {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected && this !is GeneratedComponentManager<*>) {
                injected = true
                (ActivityComponentManager(this).generatedComponent() as Injector).injectActivity(this)
            }
        }
    }

    /**
     * Implemented by the activity component: sets the injected fields of the given activity.
     */
    interface Injector {
        fun injectActivity(activity: Activity)
    }
}
