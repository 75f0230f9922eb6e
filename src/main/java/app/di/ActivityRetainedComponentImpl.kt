package app.di

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/**
 * Lives as long as an activity's view model store, so it outlasts configuration changes. Hilt's
 * ActivityRetainedComponentManager keeps it in a view model and clears [retainedLifecycle] when
 * that view model is cleared. Every activity instance gets a new [ActivityComponentImpl] from it.
 */
class ActivityRetainedComponentImpl(
    val singletonComponent: SingletonComponentImpl,
    val savedStateHandleHolder: SavedStateHandleHolder,
) : ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    val activityRetainedComponent: ActivityRetainedComponentImpl = this

    /**
     * One lifecycle per retained component; listeners added to it run when the activity is
     * finished for good.
     */
    val retainedLifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityComponentImpl.Builder(singletonComponent, this)

    /**
     * Collects the saved-state holder that Hilt's manager passes before build().
     */
    class Builder(val singletonComponent: SingletonComponentImpl) : ActivityRetainedComponentBuilder {

        var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): Builder {
            this.savedStateHandleHolder = savedStateHandleHolder
            return this
        }

        override fun build(): ActivityRetainedComponent =
            ActivityRetainedComponentImpl(
                singletonComponent,
                checkNotNull(savedStateHandleHolder) { "SavedStateHandleHolder must be set" },
            )
    }
}
