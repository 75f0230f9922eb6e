package io.jallalio.neptune.feature.trip.flow.prebooking.scene.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.NavigationButton
import extensions.applyPaddingInsets
import extensions.createViewBindingWithBinder
import extensions.doOnApplyWindowInsets
import extensions.doOnApplyWindowInsetsRespectPaddings
import extensions.observeWithLifecycle
import extensions.showDialogIfMissing
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.prebooking.databinding.PrebookingListFragmentBinding
import app.prebooking2.PrebookingItem
import listing.CouponSelectionListState
import listing.RecyclerViewHolder
import navhost.fragmentNavigation
import navigation.addCallbackWithDefaultBackPressed
import navigation.applyNavigationIcon
import popup.showErrorPopup
import app.prebooking.CancelPrebookingDialogProvider
import app.prebooking.PrebookingCancelClickListener
import prebooking.PrebookingListBase
import app.ui.recycler.ItemAnimatorCallbackAdapter
import scroll.setToolbarElevation
import statusbar.applyStatusBarStyling
import tracking.TrackingEvent

/**
 * The same string is the dialog's tag and the result key listened for on childFragmentManager, so
 * renaming one breaks the cancellation result.
 */
private const val TAG_PREBOOKING_CANCELLATION_DIALOG = "TAG_PREBOOKING_CANCELLATION_DIALOG"

class PrebookingListFragment : PrebookingListBase(
    R.layout.prebooking_list_fragment
) {

    val viewModel: PrebookingListViewModel by viewModels()

    /**
     * Owned by the fragment rather than the view, so it outlives view recreation and is reattached
     * in onViewCreated.
     */
    private val adapter = CouponSelectionListState<RecyclerViewHolder>().apply { initialize() }

    val binding by createViewBindingWithBinder(PrebookingListFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallbackWithDefaultBackPressed(this) {
            viewModel.analyticsHelper.trackEvent(TrackingEvent.ClosePrebookingList)
        }

        applyStatusBarStyling()

        // Registered in onCreate with the fragment as owner, so it survives view recreation; a
        // result set while stopped is delivered once the fragment is started again.
        childFragmentManager.setFragmentResultListener(
            TAG_PREBOOKING_CANCELLATION_DIALOG,
            this,
            CancelPrebookingResultListener(this)
        )
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen is counted again.
        viewModel.analyticsHelper.trackEvent(TrackingEvent.ViewPrebookingList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        // Tied to the view lifecycle so bindings stop observing once the view is destroyed on the
        // back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.root.doOnApplyWindowInsets {
            applyPaddingInsets(it, bottom = true)
        }

        // Adds the top inset on top of the list's initial padding, so repeated inset passes don't
        // stack up.
        binding.items.doOnApplyWindowInsetsRespectPaddings { insets, initialPaddings ->
            applyPaddingInsets(insets, top = true, initialPaddings = initialPaddings)
        }

        // Toolbar
        with(binding.toolbar) {
            title.setText(R.string.prebookingList_title)
            toolbar.setToolbarElevation(true)
            toolbar.applyNavigationIcon(NavigationButton.Back)
            toolbar.setNavigationOnClickListener(PrebookingCancelClickListener(this@PrebookingListFragment))
        }

        with(binding.items) {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside with(binding.items) a bare adapter is the RecyclerView's
            // own property.
            adapter = this@PrebookingListFragment.adapter
            itemAnimator = ItemAnimatorCallbackAdapter()
        }

        viewModel.viewState.observeWithLifecycle(viewLifecycleOwner, ::onViewState)

        // Each event is consumed once, so a new view observing the same LiveData doesn't replay a
        // dialog or navigation.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume { viewEvent ->
                when (viewEvent) {
                    is PrebookingListViewModel.ViewEvent.ShowCancelPrebooking -> {
                        // Skips showing when a dialog with this tag already exists, such as one
                        // restored after recreation.
                        showDialogIfMissing(TAG_PREBOOKING_CANCELLATION_DIALOG, CancelPrebookingDialogProvider)
                    }

                    is PrebookingListViewModel.ViewEvent.NavigateBack -> {
                        fragmentNavigation.navigateBack()
                    }

                    is PrebookingListViewModel.ViewEvent.ShowCancelPrebookingError -> {
                        requireActivity().showErrorPopup(
                            viewEvent.titleResId,
                            viewEvent.descriptionResId,
                        ) {
                            isCancelable = true
                        }
                    }
                }
            }
        }
    }

    private fun onViewState(viewState: PrebookingListViewModel.ViewState) {
        val items = viewState.prebookings.map { prebookingViewData ->
            PrebookingItem(
                viewData = prebookingViewData,
                buttonProvider = CancelButtonClickAdapter(viewModel)
            )
        }
        adapter.submitItems(items)
    }
}
