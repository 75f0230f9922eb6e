/*
 * Shows the add-coupon screen by binding its layout to AddCouponViewModel and answering the view
 * model's AddCoupon event with a call to the injected CouponSelectionCallback. The binding setup
 * and the event observer are both tied to viewLifecycleOwner, so they are set up again each time
 * the fragment's view is recreated.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import javax.inject.Inject
import app.activity.BaseFragment
import app.animation.createViewBindingWithBinder
import app.couponselection.CouponSelectionCallback
import io.jallalio.neptune.R
import navigation2.runIfCurrentDestination

internal class AddCouponFragment : BaseFragment(R.layout.add_coupon_fragment) {

    @Inject
    lateinit var navigationActions: CouponSelectionCallback

    private val viewModel: AddCouponViewModel by viewModels()
    private val binding by createViewBindingWithBinder(AddCouponBindFunction)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // With a lifecycle owner set, the binding can observe the view model's LiveData, such as
        // viewState, and refresh the layout when it changes.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume { content ->
                when (content) {
                    // The selection callback is reached only through runIfCurrentDestination, not
                    // called directly.
                    AddCouponViewModel.Event.AddCoupon -> { runIfCurrentDestination {
                        navigationActions.onCouponSelection() } }
                }
            }
        }
    }
}
