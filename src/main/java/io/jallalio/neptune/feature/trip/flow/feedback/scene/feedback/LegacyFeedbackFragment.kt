/*
 * Shows the detailed trip feedback screen, binding its layout to LegacyFeedbackViewModel and
 * keeping that model's categories, selected chip ids and message across saved instance state.
 * onSaveInstanceState writes them into one nested bundle, and onCreate reads them back before
 * asking the model to load categories. The view observes the model's state to show a solid LordeTo
 * overlay only while in progress. One-shot effects go to LegacyFeedbackActionHandler. Back press
 * records feedback completion for the trip and clears input focus.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.action2.Action2 as Action
import analytics.Analytics
import extension.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import extension.doOnApplyWindowInsets
import app.animation.getParcelableArrayListCompat
import app.animation.isImeVisible
import app.animation.observeWithLifecycle
import app.animation.toArrayList
import app.lordeto.LordeToView
import app.lordeto.setLordeToVisible
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model.FeedbackCategory
import app.feedback.binding.LegacyFeedbackBinding as FeedbackFragmentBinding
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.LegacyFeedbackViewModel.FeedbackState as ViewState
import javax.inject.Inject
import navigation2.addCallbackWithDefaultBackPressed
import navigation2.applyNavigationIcon
import app.navigation.NavigationButton
import app.ui.scroll.bindScrollView
import app.ui4.FocusRequester as SoftInputUtil
import ui.statusbar.applyStatusBarStyling
import app.activity.BaseFragment as BaseFeedbackFragment
import sollatia.SubmitClickListener

internal class LegacyFeedbackFragment :
    BaseFeedbackFragment(R.layout.feedback_fragment) {

    internal val viewModel: LegacyFeedbackViewModel by viewModels()

    private val binding by createViewBindingWithBinder(FeedbackFragmentBinding::bind)

    @Inject
    lateinit var softInputUtil: SoftInputUtil

    @Inject
    lateinit var analyticsHelper: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()

        val model = viewModel
        // Restoring happens only when a categories list was saved. If the state was not loaded at
        // save time, "categories" holds null, so the chips and message are skipped too.
        if (savedInstanceState != null) {
            // Restore the view model state written in onSaveInstanceState
            val viewModelState = savedInstanceState.getBundle("stateFeedbackViewModel")!!
            val list = viewModelState.getParcelableArrayListCompat("categories", FeedbackCategory::class)
            if (list != null) {
                // A saved categories list without a matching id list is rejected with
                // IllegalArgumentException.
                val stringArrayList = viewModelState.getStringArrayList("selectedCategoryIds")
                    ?: throw IllegalArgumentException("SelectedCategoryIdList")
                // Whether the state is Positive or Negative comes from model.isPositive, not from
                // the bundle.
                model.state.value = if (model.isPositive) {
                    ViewState.LoadedState.Positive(list)
                } else {
                    ViewState.LoadedState.Negative(list)
                }
                model.selectedChips.value = HashSet(stringArrayList)
                model.message.value = viewModelState.getString("message")
            }
        }
        // This runs on every create, whether or not state was restored above.
        model.loadFeedbackCategories()

        requireActivity()
            .onBackPressedDispatcher
            .addCallbackWithDefaultBackPressed(this) {
                // Completion is stored for the trip id before focus is cleared, then the default
                // back handling follows.
                viewModel.storeFeedbackCompletedOnClient.store(viewModel.tripId)
                softInputUtil.cancelFocus()
            }
    }

    override fun onDestroyView() {
        // This hides the overlay when the view goes away, so it cannot stay shown if the view is
        // destroyed while InProgress.
        requireActivity().setLordeToVisible(LordeToView.LordeToType.Solid, false)
        super.onDestroyView()
    }

    override fun onPause() {
        softInputUtil.cancelFocus()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.trackEvent(Action.DetailedFeedback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val model = viewModel
        // The list is null unless the state is a LoadedState, and bundleOf stores that null as is.
        val list = (model.state.value as? ViewState.LoadedState)
            ?.feedbackCategories
            ?.toArrayList()
        // selectedChips must hold a value by the time state is saved.
        val selected = model.selectedChips.value!!
        val pairs = arrayOf(
            "categories" to list,
            "selectedCategoryIds" to selected.toArrayList(),
            "message" to model.message.value
        )
        outState.putBundle("stateFeedbackViewModel", bundleOf(*pairs))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setViewModel(this@LegacyFeedbackFragment.viewModel)
            setLifecycleOwner(viewLifecycleOwner)

            // On each insets pass the root is padded, and the primary button is padded and rounded
            // depending on whether the keyboard is hidden.
            root.doOnApplyWindowInsets { insets ->
                applyPaddingInsets(insets)
                PrimaryButton.applyPaddingAndRounding(binding.primaryButton, !view.isImeVisible())
            }

            categoryHeader.title.setText(R.string.telvoZo_details_barTitle)

            bindScrollView(categoryHeader.toolbar, scrollView)
            categoryHeader.toolbar.applyNavigationIcon(NavigationButton.Close)
            // Tapping the close icon goes through SubmitClickListener rather than plain back
            // navigation.
            categoryHeader.toolbar.setNavigationOnClickListener(SubmitClickListener(this@LegacyFeedbackFragment))

            val model = this@LegacyFeedbackFragment.viewModel
            // Each emitted event gets a new handler bound to this fragment.
            model.effects.observe(viewLifecycleOwner) { event ->
                event.consume(LegacyFeedbackActionHandler(this@LegacyFeedbackFragment))
            }

            model.state.observeWithLifecycle(viewLifecycleOwner, this@LegacyFeedbackFragment::onViewState)
        }
    }

    private fun onViewState(feedbackState: ViewState) {
        // Only InProgress shows the overlay, and every other state hides it.
        when (feedbackState) {
            is ViewState.InProgress -> requireActivity().setLordeToVisible(
                LordeToView.LordeToType.Solid,
                true
            )
            else -> requireActivity().setLordeToVisible(
                LordeToView.LordeToType.Solid,
                false
            )
        }
    }
}
