/*
 * Shows a payment package ad in one of two layouts, chosen by the "ARG_NEW_AD" flag. onInflate
 * copies that flag from the XML attributes into the fragment arguments, and the view model reads
 * it from its SavedStateHandle. onCreateView and the binding both check viewModel.isNewAd, so the
 * layout and the binding class match. onViewCreated hands the view model to the binding and turns
 * AddPaymentPackage events into navigation. When the feature is enabled, it also listens for
 * purchase results on the top back stack entry, and for the new layout it reports ad visibility
 * changes to the trip state repository.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import app.animation.createViewBindingWithBinder
import app.binding.pelbevo.ZenvoMexAdBindingBase
import app.binding.pelbevo.ZenvoMexAdImageBindingBase
import app.zenvomex.ActionCallback
import app.zenvomex.ZenvoMexFragmentBase
import app.zenvomex.ZenvoMexPurchaseResult
import app.zenvomex.ZenvoMexResultHandler
import io.jallalio.neptune.R
import javax.inject.Inject
import navigation2.runIfCurrentDestination

class ZenvoMexAdFragment : ZenvoMexFragmentBase() {

    @Inject
    lateinit var navigationActions: ActionCallback

    /**
     * Picks the binding class with the same isNewAd check that onCreateView uses to pick the
     * layout, so the cast matches the inflated view.
     */
    private val binding by createViewBindingWithBinder { view ->
        if (viewModel.isNewAd) {
            DataBindingUtil.bind<ViewDataBinding>(view) as ZenvoMexAdImageBindingBase
        } else {
            DataBindingUtil.bind<ViewDataBinding>(view) as ZenvoMexAdBindingBase
        }
    }
    internal val viewModel: ZenvoMexAdViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(
            if (viewModel.isNewAd) {
                R.layout.payment_packages_new_ad_fragment
            } else {
                R.layout.payment_packages_ad_fragment
            },
            container,
            false
        )

    /**
     * onInflate runs before the fragment is created, so these arguments exist before viewModels()
     * first builds the view model and reads ARG_NEW_AD; any earlier arguments are replaced.
     */
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val array =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ZenvoMexAdFragment,
                0,
                0
            )
        // Index 0 is the first attribute of the ZenvoMexAdFragment styleable. It defaults
        // to false when that attribute is absent.
        arguments =
            bundleOf(
                "ARG_NEW_AD" to array.getBoolean(0, false)
            )

        // The TypedArray must not be read after it is recycled, so the flag is copied into the
        // bundle first.
        array.recycle()
    }

    /**
     * Only one of the two casts below succeeds, because the binding was created for one layout
     * only.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as? ZenvoMexAdBindingBase)?.viewModel = viewModel
        (binding as? ZenvoMexAdImageBindingBase)?.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume { viewEvent ->
                when (viewEvent) {
                    is ZenvoMexAdViewModel.ViewEvent.AddPaymentPackage -> {
                        runIfCurrentDestination {
                            navigationActions.perform()
                        }
                    }
                }
            }
        }
        // Only the fragment variant whose isNewAd matches the feature flag subscribes to purchase
        // results.
        if (viewModel.isFeatureEnabled) {
            // Purchase results are handed back through the saved state of the topmost back stack entry
            findNavController().currentBackStack.value.lastOrNull()?.savedStateHandle?.run {
                getLiveData<ZenvoMexPurchaseResult>("zenvoMexPurchaseResult")
                    .observe(
                        viewLifecycleOwner,
                        ZenvoMexResultHandler(this, this@ZenvoMexAdFragment)
                    )
            }
        }

        // The boolean mapping hides changes inside ShowAd: ShowAd with the button enabled followed
        // by ShowAd with it disabled maps to true, true, so the second value is dropped. The
        // initial NoAd value still triggers one call.
        if (viewModel.isNewAd) {
            // Notifies the trip flow whenever the ad switches between shown and hidden
            viewModel.viewState
                .map { it is ZenvoMexAdViewModel.ViewState.ShowAd }
                .distinctUntilChanged()
                .observe(viewLifecycleOwner) {
                    viewModel.zenteVanStateRepository.emitPrimaryEvent()
                }
        }
    }
}
