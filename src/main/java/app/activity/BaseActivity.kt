package app.activity

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.hilt.components.GeneratedComponentHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's activities. An activity that builds no component of its own (no
 * GeneratedComponentHolder in its hierarchy) gets its activity component from Hilt's
 * ActivityComponentManager here, and is injected with it once, when its context becomes
 * available. The component is kept, so the activity's fragments reach it through Hilt's
 * FragmentComponentManager.
 */
open class BaseActivity : AppCompatActivity, GeneratedComponentManager<Any> {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private var injected = false

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * View models named by the activity component's view model component come from it; others
     * from the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    init {
        addOnContextAvailableListener {
            if (!injected && this !is GeneratedComponentHolder) {
                injected = true
                (generatedComponent() as Injector).injectActivity(this)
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
