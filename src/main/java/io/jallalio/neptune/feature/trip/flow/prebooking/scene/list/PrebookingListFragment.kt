/*
 * Shows the user's prebookings as a list and lets them start a cancellation. The fragment binds to
 * PrebookingListViewModel and renders each ViewState by turning its prebookings into Groupie
 * items. It handles the model's one-off events by opening the cancellation dialog, navigating up
 * or showing an error popup. The dialog's answer comes back as a child fragment result under the
 * same tag the dialog is shown with. Analytics events are logged on back press and on every
 * resume.
 */
package io.jallalio.neptune.feature.trip.flow.prebooking.scene.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.NavigationButton
import androidx.navigation.fragment.NavHostFragment
import app.action2.Action2
import app.activity.BaseFragment
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.doOnApplyWindowInsets
import app.animation.doOnApplyWindowInsetsRespectPaddings
import app.animation.observeWithLifecycle
import app.animation.showDialogIfMissing
import app.prebooking.list.PrebookingListBinding
import app.util.android.PopupHelper.showErrorPopup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.jallalio.neptune.R
import app.prebooking2.PrebookingItem
import navigation2.addCallbackWithDefaultBackPressed
import navigation2.applyNavigationIcon
import app.prebooking.CancelPrebookingDialogProvider
import app.prebooking.PrebookingCancelClickListener
import app.ui.recycler.ItemAnimatorCallbackAdapter
import app.ui.scroll.setToolbarElevation
import ui.statusbar.applyStatusBarStyling

/**
 * Serves both as the tag checked by showDialogIfMissing and as the request key of the child
 * fragment result listener.
 */
private const val TAG_PREBOOKING_CANCELLATION_DIALOG = "TAG_PREBOOKING_CANCELLATION_DIALOG"

class PrebookingListFragment : BaseFragment(
    R.layout.prebooking_list_fragment
) {

    val viewModel: PrebookingListViewModel by viewModels()

    /**
     * Created once per fragment instance and reused when the view is recreated; onViewState
     * replaces its content on every new state.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    val binding by createViewBindingWithBinder(PrebookingListBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment as lifecycle owner; the lambda logs that the list was
        // closed when back is pressed.
        requireActivity().onBackPressedDispatcher.addCallbackWithDefaultBackPressed(this) {
            viewModel.analyticsHelper.trackEvent(Action2.ClosePrebookingList)
        }

        applyStatusBarStyling()

        // Registered in onCreate against the fragment's own lifecycle rather than the view's, so
        // it stays registered when the view is recreated.
        childFragmentManager.setFragmentResultListener(
            TAG_PREBOOKING_CANCELLATION_DIALOG,
            this,
            CancelPrebookingResultListener(this)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen logs another view event.
        viewModel.analyticsHelper.trackEvent(Action2.ViewPrebookingList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        // Needed so the LiveData used in the layout's bindings updates along with the view
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // The root takes the window insets as padding but keeps its own top padding.
        binding.root.doOnApplyWindowInsets {
            applyPaddingInsets(it, keepTopPadding = true)
        }

        // The list applies insets on top of the paddings it had at first and keeps its bottom
        // padding.
        binding.list.doOnApplyWindowInsetsRespectPaddings { view, insets, initialPaddings ->
            view.applyPaddingInsets(insets, keepBottomPadding = true, initialSpacings = initialPaddings)
        }

        // Toolbar
        with(binding.toolbar) {
            title.setText(R.string.prebookingList_title)
            toolbar.setToolbarElevation(true)
            toolbar.applyNavigationIcon(NavigationButton.Back)
            toolbar.setNavigationOnClickListener(PrebookingCancelClickListener(this@PrebookingListFragment))
        }

        with(binding.list) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PrebookingListFragment.adapter
            itemAnimator = ItemAnimatorCallbackAdapter()
        }

        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        viewModel.viewState.observeWithLifecycle(viewLifecycleOwner, ::onViewState)

        // Events arrive wrapped in Event and are read through consume, with one branch for each
        // ViewEvent subtype.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume { viewEvent ->
                when (viewEvent) {
                    is PrebookingListViewModel.ViewEvent.ShowCancelPrebooking -> {
                        // Opens the cancellation dialog only if none with this tag is already
                        // shown, so repeated events do not stack dialogs.
                        showDialogIfMissing(TAG_PREBOOKING_CANCELLATION_DIALOG, CancelPrebookingDialogProvider)
                    }

                    is PrebookingListViewModel.ViewEvent.NavigateBack -> {
                        NavHostFragment.findNavController(this@PrebookingListFragment).navigateUp()
                    }

                    is PrebookingListViewModel.ViewEvent.ShowCancelPrebookingError -> {
                        requireActivity().showErrorPopup(
                            viewEvent.titleResId,
                            viewEvent.descriptionResId,
                        ) {
                            // Lets the user dismiss the error popup.
                            it.cancelable = true
                        }
                    }
                }
            }
        }
    }

    private fun onViewState(viewState: PrebookingListViewModel.ViewState) {
        // Each row gets its own CancelButtonClickAdapter bound to the view model, so a cancel tap
        // on any row is handed to it.
        val items = viewState.prebookings.map { prebookingViewData ->
            PrebookingItem(
                viewData = prebookingViewData,
                onCancelButtonClicked = CancelButtonClickAdapter(viewModel)
            )
        }
        // GroupAdapter.update compares the new items with the current ones instead of resetting
        // the whole list.
        adapter.update(items)
    }
}
