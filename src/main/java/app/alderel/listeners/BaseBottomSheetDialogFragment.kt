package app.alderel.listeners

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the wheelchair guidance dialog (as `app.activity.BaseFragment` is
 * for fragments): the fragment component from the host activity's, injection on the first attach,
 * view models from Hilt's factory, and the content layout it is given.
 */
open class BaseBottomSheetDialogFragment(@LayoutRes contentLayoutId: Int = 0) :
    BottomSheetDialogFragment(contentLayoutId), GeneratedComponentManager<Any> {

    private var injected = false

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as BaseFragment.Injector).injectFragment(this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
