package splash

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import io.jallalio.neptune.scene.SplashFragment

/**
 * Base of SplashFragment: its fragment component comes from Hilt's FragmentComponentManager (built
 * from the host activity's component), injects the fragment the first time it attaches, and makes
 * its view models.
 */
abstract class BaseSplashFragment(@LayoutRes contentLayoutId: Int) :
    Fragment(contentLayoutId),
    GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Set before injecting, so the fragment is injected once even if it attaches again.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectSplashFragment(this as SplashFragment)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Implemented by the fragment component.
     */
    interface Injector {
        fun injectSplashFragment(fragment: SplashFragment)
    }
}
