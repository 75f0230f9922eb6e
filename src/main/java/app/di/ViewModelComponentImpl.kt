package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The component of one view model, built by Hilt's view model factory when a fragment of
 * [FragmentComponentImpl] asks for a view model named in [viewModelKeys]; it makes that view model
 * from the singletons. View models not named here come from the fragment's default factory.
 */
class ViewModelComponentImpl(
    val singletonComponent: SingletonComponentImpl,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val savedStateHandle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle,
) : ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf()

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = mapOf()

    companion object {
        /**
         * The view models made here; true marks those made without assisted arguments.
         */
        val viewModelKeys: Map<Class<*>, Boolean> = mapOf()
    }

    /**
     * Collects what Hilt's view model factory passes before build().
     */
    class Builder(
        val singletonComponent: SingletonComponentImpl,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
    ) : ViewModelComponentBuilder {

        var savedStateHandle: SavedStateHandle? = null
        var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): Builder {
            savedStateHandle = handle
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): Builder {
            this.viewModelLifecycle = viewModelLifecycle
            return this
        }

        override fun build(): ViewModelComponent =
            ViewModelComponentImpl(
                singletonComponent,
                activityRetainedComponent,
                checkNotNull(savedStateHandle) { "SavedStateHandle must be set" },
                checkNotNull(viewModelLifecycle) { "ViewModelLifecycle must be set" },
            )
    }
}
