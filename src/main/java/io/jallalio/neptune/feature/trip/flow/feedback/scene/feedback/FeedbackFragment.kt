package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import composeview.createComposeView
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import softinput.SoftInputUtil
import statusbar.applyStatusBarStyling
import sollatia.BaseFeedbackFragment
import sollatia.FeedbackContent

internal class FeedbackFragment : BaseFeedbackFragment() {

    @Inject
    lateinit var softInputUtil: SoftInputUtil

    private val viewModel: FeedbackViewModel by viewModels()

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Going back from the reasons step returns to the categories; any other step cancels the feedback.
            if (!viewModel.selectedStep.compareAndSet(
                    FeedbackViewModel.FeedbackStep.Reasons,
                    FeedbackViewModel.FeedbackStep.Categories
                )
            ) {
                io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.CancelClickHandler()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling(this, 0, 63)
        // With this fragment as owner, the dispatcher only calls the callback while the fragment
        // is at least started, and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = createComposeView {
        FeedbackContent(viewModel)
    }

    override fun onPause() {
        // Hides the keyboard before pausing so it does not stay open over the next screen.
        softInputUtil.hideSoftInput()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // Cancelling the previous job first keeps only one collector alive across repeated
            // resumes. Because the new collector receives the current step again, a screen event
            // is also sent on every resume.
            loadJob?.cancel()
            loadJob = selectedStep
                    .onEach { step -> sendAnalyticsEvent { analytics.trackScreenEvent(step.name) } }
                    .launchIn(viewModelScope)
        }
    }
}
