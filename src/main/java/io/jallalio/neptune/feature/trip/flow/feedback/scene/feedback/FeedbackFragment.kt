/*
 * Shows the trip feedback flow as a Compose screen backed by FeedbackViewModel. On creation it
 * styles the status bar and takes over back presses, which move the view model from the Reasons
 * step to Categories or otherwise run the cancel handler. On pause it calls cancelFocus on
 * softInputUtil.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.activity.BaseFragment
import app.ui4.FocusRequester as SoftInputUtil
import compose.fragment.createComposeView
import sollatia.FeedbackContent
import ui.statusbar.applyStatusBarStyling

internal class FeedbackFragment : BaseFragment() {

    /**
     * Must be assigned before onPause runs, or reading this lateinit property throws.
     */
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
                // compareAndSet returned false, so the step was not Reasons and is left unchanged.
                CancelClickHandler(viewModel)()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
        // Registering with this fragment as owner ties the callback to the fragment's lifecycle,
        // so it is removed when the fragment is destroyed.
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
        FeedbackContent(this)()
    }

    override fun onPause() {
        softInputUtil.cancelFocus()
        super.onPause()
    }
}
