/*
 * Lets the user search for an address for one route endpoint, origin or destination, passed in the
 * fragment arguments. The dialog also posts the chosen address, or a dismissal, back to the caller
 * as a fragment result. onCreate seeds the view model's state from those arguments, then sets the
 * location. onViewCreated wires the text field to lookups, draws each state into the list and
 * handles one-off effects. Closing the dialog always goes through onDismiss, which publishes
 * whatever `result` holds at that moment. So `result` must be assigned before the dialog is
 * closed, and `softInputUtil` must be assigned before onViewCreated and onPause run.
 */
package io.jallalio.neptune.shared.address.lookup.scene

import address.list.AutoCompletePredictionItem
import address.list.AutoCompletePredictionViewData
import address.list.BookedAddressItem
import address.list.BookedAddressViewData
import address.list.SearchAddressReplacementItem
import address.list.SearchAddressReplacementViewData
import app.action2.Action2 as TrackingEvent
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.statusbar.applyStatusBarStyling
import app.navigation.NavigationButton
import app.place.model.PlaceSuggestion
import app.place.model.RouteEndpoint
import app.popup3.showPopup
import app.recyclerview.ListDividerDecoration
import app.ui4.FocusRequester
import app.window.setupInsets
import app.syreno.setupWindow
import dialogs.BaseDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.jallalio.neptune.R
import app.animation.applyPaddingInsets
import extension.applyPaddingInsets
import app.animation.collectFlowWithLifecycle
import app.animation.collectWithLifecycle
import app.animation.createViewBindingWithBinder
import io.jallalio.neptune.core.android.utils.extension.doOnApplyWindowInsets
import app.animation.doOnApplyWindowInsetsRespectPaddings
import app.animation.getParcelableCompat
import io.jallalio.neptune.shared.address.lookup.databinding.AddressLookupDialogBinding
import kotlinx.parcelize.Parcelize
import navigation2.BackPressedDispatchLambda
import navigation2.applyNavigationIcon
import logging.Logger

internal class AddressLookupDialog : BaseDialogFragment(R.layout.address_lookup_dialog) {

    val viewModel: AddressLookupViewModel by viewModels()

    private val binding by createViewBindingWithBinder(AddressLookupDialogBinding::bind)

    /**
     * Item clicks are forwarded to AddressItemClickListener together with this dialog, and ids are
     * declared stable for the list diffing in update.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        setHasStableIds(true)
        setOnItemClickListener(AddressItemClickListener(this@AddressLookupDialog))
    }

    private val args by lazy { requireArguments() }

    /**
     * Read lazily, so the first read happens in onDismiss; a missing "requestKey" argument throws
     * at that point because of the `!!`.
     */
    private val requestKey by lazy {
        args.getString("requestKey")!!
    }

    /**
     * First read in onCreate; a missing or non-RouteEndpoint "addressLookupParams" argument fails
     * there with a NullPointerException.
     */
    private val params by lazy {
        args.getParcelableCompat("addressLookupParams", RouteEndpoint::class)!!
    }

    /**
     * As a lateinit property it has to be set from outside before onViewCreated and onPause use
     * it, otherwise they throw UninitializedPropertyAccessException.
     */
    lateinit var softInputUtil: FocusRequester

    /**
     * Starts as Dismissed, so closing with the toolbar or back button reports Dismissed unless a
     * NavigateBackWithResult effect replaced it first.
     */
    var result: DialogResult = DialogResult.Dismissed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
        setStyle(
            STYLE_NORMAL,
            R.style.Widget_MOIA_FullScreenEmoficationDialog_VerticalSliding
        )

        // For example, an Origin endpoint tracks ViewOriginSearch and picks the origin title and
        // input hint; any other endpoint gets the destination variants.
        val lookupParams = params
        val isOrigin = lookupParams is RouteEndpoint.Origin
        viewModel.analyticsHelper.trackEvent(
            if (isOrigin) TrackingEvent.ViewOriginSearch else TrackingEvent.DestinationSearch
        )
        // A null baseInputText becomes an empty string, so the first state always carries non-null
        // text.
        viewModel.uiState.value = AddressLookupViewModel.ViewState.Set(
            lookupParams.baseInputText ?: "",
            if (isOrigin) R.string.addressSearch_origin else R.string.addressSearch_destination,
            if (isOrigin) {
                R.string.addressSearch_addressInput_origin
            } else {
                R.string.addressSearch_addressInput_destination
            },
            AddressLookupViewModel.ViewState.Set.LookupState.Initial
        )
        // Set after the state: the location starts the first lookup, which runs to its end within
        // this assignment when its reads and request complete before it would suspend, and writes
        // its result into that state.
        viewModel.currentLocation.value = lookupParams.baseLocation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to create a ComponentDialog; onViewAction casts the
        // same dialog again to reach its back dispatcher.
        val dialog = super.onCreateDialog(savedInstanceState) as ComponentDialog

        // Required in order to implement a custom onBackPressed callback
        dialog.onBackPressedDispatcher.addCallback(
            dialog,
            onBackPressed = BackPressedDispatchLambda(HideKeyboardOnBackPressed(this), dialog)
        )
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss, so the listener registered for requestKey receives the
        // Parcelable under "result".
        setFragmentResult(
            requestKey,
            bundleOf(
                "result" to result
            )
        )
        super.onDismiss(dialog)
    }

    override fun onPause() {
        // Focus handling is cancelled before the fragment pauses, so a pending focus request
        // cannot fire while the fragment is paused.
        softInputUtil.cancelFocus()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        setupInsets()

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // The root takes only the top inset; the results list applies the other insets on top of
        // its initial paddings and keeps its own top padding.
        binding.root.doOnApplyWindowInsets {
            applyPaddingInsets(it, top = true)
        }

        binding.searchResults.doOnApplyWindowInsetsRespectPaddings { view, insets, initialPaddings ->
            view.applyPaddingInsets(insets, keepTopPadding = true, initialSpacings = initialPaddings)
        }

        binding.toolbar.toolbar.applyNavigationIcon(NavigationButton.Close)
        binding.toolbar.toolbar.setNavigationOnClickListener(
            CloseDialogClickListener(this@AddressLookupDialog)
        )

        // Without an item animator, list updates from each new state appear at once.
        binding.searchResults.itemAnimator = null
        binding.searchResults.layoutManager = LinearLayoutManager(binding.searchResults.context)
        binding.searchResults.addItemDecoration(
            ListDividerDecoration(
                context = requireContext(),
                dividerResId = R.drawable.address_lookup_result_divider
            )
        )
        binding.searchResults.adapter = adapter

        binding.addressInput.setOnEditorActionListener(
            SearchActionListener(this@AddressLookupDialog)
        )

        // Every edit updates the input in the view model; a lookup starts only while the view
        // model has lookupParams.
        binding.addressInput.doOnTextChanged { text, _, _, _ ->
            val input = text!!.toString()
            viewModel.setInput(input)
            viewModel.lookupParams?.let { viewModel.startLookup(input, it) }
        }

        softInputUtil.requestFocusWhenReady(binding.addressInput)

        viewModel.uiState.collectFlowWithLifecycle(viewLifecycleOwner, ::onViewState)
        viewModel.effects.collectWithLifecycle(viewLifecycleOwner, ::onViewAction)
    }

    private fun onViewState(state: AddressLookupViewModel.ViewState) {
        Logger.d("Received state with $state")
        // setText would fire the text listener above and start another lookup, so the field is
        // rewritten only when it differs. The caret then moves to the end, for example to index 4
        // for "Main".
        if (binding.addressInput.text.toString() != state.results) {
            binding.addressInput.setText(state.results)
            binding.addressInput.setSelection(state.results.length)
        }
        // Only the Set state carries a title and lookup results; other states update just the
        // text.
        if (state is AddressLookupViewModel.ViewState.Set) {
            binding.toolbar.title.setText(state.titleResId)
            // The `when` covers three view data types, each paired with its item and a reference
            // wrapping the view model.
            adapter.update(
                state.lookupState.results.map { item ->
                    when (item) {
                        is AutoCompletePredictionViewData ->
                            AutoCompletePredictionItem(item, AutoCompleteReference(viewModel))
                        is BookedAddressViewData ->
                            BookedAddressItem(item, FavoriteToggleReference(viewModel))
                        is SearchAddressReplacementViewData ->
                            SearchAddressReplacementItem(item, SearchReplacementReference(viewModel))
                    }
                }
            )
        }
    }

    private fun onViewAction(action: AddressLookupViewModel.Effect) {
        Logger.d("Received action with $action")
        when (action) {
            is AddressLookupViewModel.Effect.NavigateBackWithResult -> {
                // The result is stored before the dialog closes, so onDismiss publishes the
                // looked-up address instead of Dismissed.
                result = DialogResult.AddressLookedUp(action.result)
                // Closes the dialog through its back callback
                val currentDialog = dialog
                if (currentDialog != null) {
                    (currentDialog as ComponentDialog).onBackPressedDispatcher.onBackPressed()
                }
            }
            is AddressLookupViewModel.Effect.FavoriteError -> when (action) {
                is AddressLookupViewModel.Effect.FavoriteError.FavoritesLimitExceeded ->
                    showPopup(
                        R.string.customer_error_favoritesLimitExceeded_title,
                        R.string.customer_error_favoritesLimitExceeded_description,
                        AddressLookupErrorPopup(action)
                    )
                is AddressLookupViewModel.Effect.FavoriteError.General ->
                    showPopup(
                        R.string.general_error_title,
                        R.string.general_error_description
                    )
            }
            is AddressLookupViewModel.Effect.ScrollToTop ->
                binding.searchResults.scrollToPosition(0)
        }
    }

    companion object

    /**
     * Parcelable so each case can be placed in the result bundle built in onDismiss.
     */
    internal sealed class DialogResult : Parcelable {

        @Parcelize
        data object Dismissed : DialogResult()

        @Parcelize
        data object Canceled : DialogResult()

        @Parcelize
        data class AddressLookedUp(
            val lookupResult: PlaceSuggestion
        ) : DialogResult()
    }
}
