package app.di

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.internal.GeneratedComponent

/**
 * The component of one activity instance, built by Hilt's ActivityComponentManager through
 * [ActivityRetainedComponentImpl.activityComponentBuilder]. Activities reach it through their
 * generatedComponent() and cast it to their injector interface; it holds the bindings that need
 * the activity and takes everything else from [singletonComponent].
 */
class ActivityComponentImpl(
    val singletonComponent: SingletonComponentImpl,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val activity: Activity,
) : ActivityComponent,
    GeneratedComponent {

    val activityComponent: ActivityComponentImpl = this

    /**
     * Collects the activity that Hilt's manager passes before build().
     */
    class Builder(
        val singletonComponent: SingletonComponentImpl,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
    ) : ActivityComponentBuilder {

        var activity: Activity? = null

        override fun activity(activity: Activity): Builder {
            this.activity = activity
            return this
        }

        override fun build(): ActivityComponent =
            ActivityComponentImpl(
                singletonComponent,
                activityRetainedComponent,
                checkNotNull(activity) { "Activity must be set" },
            )
    }
}
