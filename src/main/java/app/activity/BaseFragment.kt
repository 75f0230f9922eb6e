package app.activity

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's injected fragments that build no component of their own (what Hilt generates
 * for an @AndroidEntryPoint fragment): the fragment component comes from Hilt's
 * FragmentComponentManager (built from the host activity's component), the fragment is injected
 * the first time it attaches, and its view models come from Hilt's view model factory.
 */
open class BaseFragment : Fragment, GeneratedComponentManager<Any> {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private var injected = false

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectFragment(this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Implemented by the fragment component: sets the injected fields of the given fragment.
     */
    interface Injector {
        fun injectFragment(fragment: Fragment)
    }
}
