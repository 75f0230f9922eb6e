/*
 * Screen that shows no views of its own and only reacts to consent prompts. On creation it
 * observes the view model's events and passes each one to a new ConsentEventHandler, which calls
 * the injected navigationActions.
 */
package io.jallalio.neptune.feature.trip.flow.customer.consents.scene.customerconsents

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.consent.TermsAndConditionsCallback
import app.activity.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.util.event.Event
import javax.inject.Inject

@AndroidEntryPoint
class CustomerConsentsFragment : BaseFragment() {

    private val viewModel: CustomerConsentsViewModel by viewModels()

    @Inject
    lateinit var navigationActions: TermsAndConditionsCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so events are delivered only while it is active,
        // and consume hands the wrapped state to the handler.
        viewModel.events.observe(this, Observer { event: Event<CustomerConsentsViewModel.ViewState> ->
            event.consume(ConsentEventHandler(this))
        })
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
